package push;

import com.live.fox.utils.LogUtils2;
import com.tencent.android.tpush.XGIOperateCallback;

/** Result of removing the push accounts of the previous user; only logged. */
public final class DelAccountCallback implements XGIOperateCallback {

    @Override
    public void onSuccess(Object data, int flag) {
        LogUtils2.log("push delAccounts ok: " + data + " " + flag);
    }

    /**
     * Nothing depends on the outcome; a failure is only logged and not retried.
     */
    @Override
    public void onFail(Object data, int errCode, String msg) {
        LogUtils2.log("push delAccounts failed: " + errCode + " " + msg);
    }
}
