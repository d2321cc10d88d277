package refreshlisteners;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 绑定接口
 */
public interface RefreshLayoutBinder {
    /**
     * 绑定刷新
     * */
    void bind(SmartRefreshLayout layout);
}
