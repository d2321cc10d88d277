/*
 * JSON request callback that ignores the code, message and data passed to onSuccess.
 */
package com.live.fox.ui.dialog;

import com.live.fox.common.JsonCallback;

public final class VoidCallback extends JsonCallback<Void> {

    @Override
    public void onSuccess(int code, String msg, Void data) {
        // The response is ignored.
    }

}
