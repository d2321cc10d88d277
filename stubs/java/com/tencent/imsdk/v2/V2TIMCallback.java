// Stand-in for the Tencent IM SDK: only the members this app calls.
package com.tencent.imsdk.v2;

/** Result of an IM operation. */
public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
