/*
 * Fragment that only supplies its layout. initViews and initData do nothing, so the page shows
 * just the static contents of that layout.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

import com.live.fox.R;
import com.live.fox.common.BaseFragment3;

public class DailiFragment2 extends BaseFragment3 {
  @Override
  public final int getLayoutId() {
    return R.layout.fragment_frag2;
  }

  @Override
  public final void initViews(View v) {

  }

  @Override
  public final void initData() {

  }
}
