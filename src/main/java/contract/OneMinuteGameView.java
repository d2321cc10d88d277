package contract;

import java.util.List;

import base.BaseView;

/** View of a lottery dialog that shows the draw results its presenter loads. */
public interface OneMinuteGameView extends BaseView {
    /**
     * Raw List of draw results; LotteryResultView casts it to its item type.
     */
    void showList(List list);

    void showError(String msg);
}
