/*
 * Clickable span for the login screen's agreement text. A tap opens the bundled asset page in
 * UserIndexActivity under the userAgreement title. Drawing keeps the framework's link styling but
 * recolours the text white.
 */
package com.live.fox;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.live.fox.data.entity.BaseInfo;
import com.live.fox.ui.h5.UserIndexActivity;

import compat.ColorUtil;
import app.state.UserConfig;

public final class UserAgreementSpan extends ClickableSpan
{
    public final LoginModeSelActivity loginActivity;

    public UserAgreementSpan( LoginModeSelActivity activity )
    {
        loginActivity = activity;
    }

    @Override
    public void onClick( View widget )
    {
        BaseInfo info = UserConfig.baseInfo;
        UserIndexActivity.start( loginActivity, loginActivity.getString( R.string.userAgreement ), "file:///android_asset/link.html" );
    }

    @Override
    public final void updateDrawState( TextPaint ds )
    {
        // super runs first so the underline and default link colour are applied, then the colour
        // is overridden.
        super.updateDrawState(ds);
        ds.setColor( ColorUtil.getColor( loginActivity, R.color.white ));
    }
}
