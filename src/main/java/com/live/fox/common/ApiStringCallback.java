/*
 * Casts the raw result to a String and, only for code 0, hands it to UserManager.saveResponse;
 * other codes are dropped without any message.
 */
package com.live.fox.common;

import com.live.fox.manager.UserManager;

public final class ApiStringCallback extends JsonCallback {

    @Override
    public final void onSuccess( int code, String message, Object result )
    {
        String data = (String) result;
        if ( code == 0 )
        {
            UserManager am = UserManager.getInstance();
            am.saveResponse( data );
        }
    }
}
