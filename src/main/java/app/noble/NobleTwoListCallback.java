/*
 * Stores the fetched noble list on the second noble activity and tells its presenter. Otherwise it
 * shows the message as a failure toast.
 */
package app.noble;

import com.live.fox.common.JsonCallback;
import com.live.fox.ui.mine.activity.noble.MyNoble2Activity;

import java.util.List;

import presenter.NoblePresenter;

public final class NobleTwoListCallback extends JsonCallback {
    public final MyNoble2Activity activity;

    public NobleTwoListCallback(MyNoble2Activity myNoble2Activity) {
        activity = myNoble2Activity;
    }

    @Override
    public final void onSuccess(int code, String msg, Object data) {
        List list = (List) data;
        // A zero code with a null list still counts as failure, so vipInfoList is never set to
        // null here.
        if(code == 0 && list != null) {
            activity.vipInfoList = list;
            ((NoblePresenter) activity.presenter).onListLoaded();
        } else {
            activity.showToastTip(false, msg);
        }
    }
}
