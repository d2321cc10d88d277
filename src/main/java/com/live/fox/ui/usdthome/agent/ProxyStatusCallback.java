/*
 * Routes the agent application flow once AgentFragment's proxy status request returns. On code 0,
 * a status equal to STATE_NONE opens a MessageDialog whose confirm listener is a
 * LoginActionDispatcher. Any other status checks the user's phone number. An empty phone brings up
 * a ConfirmDialog asking the user to complete their info. Otherwise PhoneActivity starts with
 * isdaili true and type 2, and the host activity finishes.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.ui.usdthome.cp.ConfirmDialog;

public final class ProxyStatusCallback extends JsonCallback<Integer> {
  public final AgentFragment fragment;

  public ProxyStatusCallback(AgentFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(int code, String msg, Integer s) {
    Integer status=(Integer) s;
    if (code==0){
      if (status == AgentFragment.STATE_NONE){

        MessageDialog dialog = new MessageDialog(fragment.activity, fragment.getResources().getString(R.string.setting_tip),  fragment.getResources().getString(R.string.dailidessssshenqing));
        dialog.confirmListener = new LoginActionDispatcher(dialog, 13);
        dialog.show();
      }else {
        // The phone is compared with equals, so only an exact empty string counts as missing.
        boolean isPhoneMissing = UserManager.getInstance().getUserInfo().getPhone().equals("");
        if (isPhoneMissing) {
          ConfirmDialog confirmDialog = new ConfirmDialog(fragment.activity, fragment.getResources().getString(R.string.wanshanxinxi), fragment.getResources().getString(R.string.bdphhoonnee));
          confirmDialog.listener = new androidx.fragment.app.c_2(21, fragment, confirmDialog);
          confirmDialog.show();
        }else {
          Intent intent = new Intent(fragment.activity, PhoneActivity.class);
          intent.putExtra("isdaili",true);
          intent.putExtra("type", 2);
          fragment.startActivity(intent);
          // Finishing the host activity means that pressing back in PhoneActivity does not return
          // to the agent page.
          fragment.activity.finish();
        }

      }
    }
  }
}
