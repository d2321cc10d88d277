/*
 * Decides from the content view whether pull-to-refresh or load-more may start.
 */
package refreshlisteners;

import android.view.View;

/**
 * 内容检查
 */
public interface ContentChecker {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
