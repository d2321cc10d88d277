/*
 * Fragment for the agent promotion page, with two tappable areas: an apply button and a
 * consultation row. Tapping apply posts the current user's uid to the proxy status endpoint and
 * hands the reply to ProxyStatusCallback, which picks the next screen from the returned status.
 * Tapping consultation opens ServicesActivity. initViews must run before any click can arrive,
 * because that is where both listeners are attached.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseFragment3;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.kefu.ServicesActivity;
import app.support.ApiConfig;
import util.AppUtils;
import app.net2.BaseRequest;

import java.util.HashMap;

public class AgentFragment extends BaseFragment3 implements View.OnClickListener {

    /**
     * Status value that ProxyStatusCallback compares the server's reply against.
     */
    public static final int STATE_NONE = 0;
    public RelativeLayout consultLayout;
    public Button applyButton;

    @Override
    public void onClick(View v) {
        // The tap is ignored whenever AppUtils.isFastClick returns true.
        if (AppUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.bt_frag1_shenqing) { // Request button click
            String userId = String.valueOf(UserManager.getInstance().getUserInfo().getUid());

            JsonCallback<Integer> callback = new ProxyStatusCallback(this);
            String currentServer = ApiConfig.getBaseUrl();
            // The base URL is read from ApiConfig on every tap, so the request goes to whichever
            // server is current at that moment.
            String url = currentServer + "/proxy-client/proxy/queryProxyStatusForWeb";
            callback.setUrlTag("ProxyStatusFor");
            HashMap<String, Object> params = BaseRequest.buildParams();
            params.put("uid", userId);
            BaseRequest.post("", url, params, callback);

        } else if (id == R.id.rl_frag1_zixun) { // Online consultation button click
            ServicesActivity.start(getActivity());
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_frag1;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initViews(View v) {
        consultLayout = v.findViewById(R.id.rl_frag1_zixun);
        applyButton = v.findViewById(R.id.bt_frag1_shenqing);
        ((TextView) v.findViewById(R.id.agent_top_text)).setText(String.format(getString(R.string.agent_ad_top), getString(R.string.app_name).replace("IDOL","")));
        ((TextView) v.findViewById(R.id.agent_bottom_above_text)).setText(String.format(getString(R.string.agent_ad_bottom_above), getString(R.string.app_name).replace("IDOL","")));
        // Listeners are attached only after both views are looked up, and this fragment handles
        // both taps through onClick.
        consultLayout.setOnClickListener(this);
        applyButton.setOnClickListener(this);
    }
}
