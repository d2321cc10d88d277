/*
 * Reacts to tab changes on the login fragment. It records the chosen position, then sets up the
 * input for phone (position 0) or email (every other position) by changing the limits passed to
 * applyPhoneInputLimit and swapping the tip text and hint.
 */
package com.live.fox.ui.login;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;

import tabs.SimpleTabSelectedListener;

public final class LoginTabSelectedListener extends SimpleTabSelectedListener {
    public final LoginByPhoneFragment fragment;
    public LoginTabSelectedListener(LoginByPhoneFragment frag) { fragment = frag; }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.setSelectedTab(tab.getPosition());
        if (tab.getPosition() == 0){
            fragment.applyPhoneInputLimit(10, 3);
            fragment.binding.registerTips.setText(fragment.getString(R.string.create_account_tip));
            fragment.binding.registerHint.setHint(fragment.getString(R.string.login_by_phone_hint));
        } else {
            // Any position other than 0 gets the wider limits and the email texts.
            fragment.applyPhoneInputLimit(64, 32);
            fragment.binding.registerHint.setHint(fragment.getString(R.string.login_by_email_hint));
            fragment.binding.registerTips.setText(fragment.getString(R.string.register_email_tips));
        }
    }
}
