/*
 * Logs a JSON reply and shows the server message when its code is not 0.
 */
package com.live.fox.common;

import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;

public final class JsonLogCallback
        extends JsonCallback<String> {
    @Override
    public void onSuccess(int code, String msg, String json) {
        // Logged for every reply, success or not.
        LogUtils.log("json : " + json);

        if (code != 0) {
            ToastUtils.show(msg);
        }
    }
}
