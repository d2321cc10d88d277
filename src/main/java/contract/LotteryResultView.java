package contract;

import com.live.fox.data.entity.response.CpGameResultInfoVO;

import java.util.List;

/** View receiving the latest draws of its lottery (newest first) or the failure message. */
public interface LotteryResultView extends OneMinuteGameView {
    void onResultsReceived(List<CpGameResultInfoVO> results);

    void onRequestFailed(CharSequence error);

    /**
     * Unchecked cast: the presenter must pass CpGameResultInfoVO items, otherwise reading an
     * element throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    default void showList(List list) {
        onResultsReceived((List<CpGameResultInfoVO>) list);
    }

    @Override
    default void showError(String msg) {
        onRequestFailed(msg);
    }
}
