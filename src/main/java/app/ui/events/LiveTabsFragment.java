/*
 * Hosts the live-room tab bar and pager under a title box with a search button. onCreateView pads
 * the title box below the status bar and sends a GET request for the column configuration with the
 * common headers; LiveColumnCallback then fills tabLayout and viewPager from the reply, so both
 * fields are set before the request goes out. Tapping search sends signed-out users to the login
 * screen and others to the search screen.
 */
package app.ui.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.LoginModeSelActivity;
import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.ui.SearchActivity;
import com.live.fox.utils.StatusBarUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import com.live.fox.utils.StringUtils;
import app.net2.BaseRequest;
import app.support.ApiConfig;
import util.AppUtils;
import app.state.AppState;

public class LiveTabsFragment extends BaseFragment2 implements View.OnClickListener {
    /** The fragment's view, inflated once in onCreateView and kept across view re-creation. */
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onClick(View v) {
        // Taps that AppUtils.isFastClick reports as too quick are ignored, so a double tap does
        // not open two screens.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_search) {
            if (StringUtils.getCurrentUser() == null) {
                Activity activity = requireActivity();
                LoginModeSelActivity.start2(activity);
            } else {
                Activity activity = requireActivity();
                // Set before SearchActivity starts, so the flag is already true while that screen
                // runs.
                AppState.searchOpened = true;
                activity.startActivity(new Intent(activity, SearchActivity.class));
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_list, container, false);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        rootView.findViewById(R.id.iv_search).setOnClickListener(this);

        // Make room for the status bar above the title box
        View viewRoot = rootView.findViewById(R.id.home_live_title_box);
        ViewGroup.LayoutParams params = viewRoot.getLayoutParams();
        // The box grows by the status bar height and gets the same top padding, e.g. 48px plus a
        // 24px status bar becomes 72px with the original 48px of content below the bar.
        params.height += StatusBarUtils.getStatusBarHeight();
        viewRoot.setLayoutParams(params);
        viewRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        LiveColumnCallback listener = new LiveColumnCallback(this);

        String url = ApiConfig.getBaseUrl() + "/config-client/config/tag";
        String params2 = "";
        HttpHeaders header = BaseRequest.buildHeaders();

        // Built from the full URL and an empty parameter string; its result arrives in the
        // LiveColumnCallback created above.
        Request request = (GetRequest) android.support.v4.media.d_2.f(url, params2);
        request.headers(header);
        request.execute(listener);

        return rootView;
    }
}
