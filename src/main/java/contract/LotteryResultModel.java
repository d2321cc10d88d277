package contract;

import com.live.fox.common.ListResultCallback;

import java.util.HashMap;

/** Model that loads the draw history of a lottery (params carry its "name"). */
public interface LotteryResultModel {
    /**
     * The outcome goes to the callback; params must carry the lottery's "name".
     */
    void loadResults(ListResultCallback callback, HashMap<String, Object> params);
}
