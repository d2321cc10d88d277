// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/** Base of the Facebook buttons: the app's click handler reads the listeners and the analytics event name. */
public abstract class FacebookButtonBase extends Button {

    private final String analyticsButtonTappedEventName;
    private View.OnClickListener internalOnClickListener;
    private View.OnClickListener externalOnClickListener;

    protected FacebookButtonBase(Context context, AttributeSet attrs, String analyticsButtonTappedEventName) {
        super(context, attrs);
        this.analyticsButtonTappedEventName = analyticsButtonTappedEventName;
    }

    public String getAnalyticsButtonTappedEventName() {
        return analyticsButtonTappedEventName;
    }

    public View.OnClickListener getInternalOnClickListener() {
        return internalOnClickListener;
    }

    protected void setInternalOnClickListener(View.OnClickListener listener) {
        internalOnClickListener = listener;
    }

    public View.OnClickListener getExternalOnClickListener() {
        return externalOnClickListener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // No handler reaches View here, so taps call neither listener; the SDK's button calls
        // both.
        externalOnClickListener = listener;
    }
}
