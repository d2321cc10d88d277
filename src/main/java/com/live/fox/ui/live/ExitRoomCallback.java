/*
 * Receives the reply to leaving a room. It only writes a debug log with the API message and
 * changes no state.
 */
package com.live.fox.ui.live;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.LogUtils2;

public final class ExitRoomCallback extends JsonCallback {

    public ExitRoomCallback() {
    }

    @Override
    public final void onSuccess(int code, String apiMessage, Object dataObj) {
        String result = (String) dataObj;
        LogUtils2.debug("outRoomApi: 退房成功->" + apiMessage);
    }
}
