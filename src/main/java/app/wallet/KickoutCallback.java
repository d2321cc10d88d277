package app.wallet;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

/** Reply to the kick-out request; a refused request shows the server's message. */
public final class KickoutCallback extends JsonCallback<String> {

    public final WalletPresenter presenter;

    public KickoutCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int code, String msg, String data) {
        // Code 0 is success and shows nothing; the data part is not used.
        if (code != 0) ToastUtils.show(msg);
    }
}
