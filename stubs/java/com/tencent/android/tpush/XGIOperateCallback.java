// Stand-in for the Tencent TPNS push SDK: only the members this app calls.
package com.tencent.android.tpush;

/** Result of a push account operation. */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
