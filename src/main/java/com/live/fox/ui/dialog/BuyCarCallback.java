/*
 * Handles the server reply to a car purchase made from BuyCarDialog. It re-enables the buy button
 * and clears the loading dialog, then either closes the dialog with a success toast or leaves it
 * open and shows the server message.
 */
package com.live.fox.ui.dialog;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;

public final class BuyCarCallback extends JsonCallback<String> {
   public final BuyCarDialog target;

   public BuyCarCallback(BuyCarDialog target) {
      this.target = target;
   }

   public final void onSuccess(int errno, String msg, String buyCarResult) {
      BuyCarDialog target = this.target;
      // The button is made clickable before the activity check, so it is re-enabled even when no
      // toast can be shown.
      target.buyButton.setClickable(true);
      BaseActivity activity = target.activity;
      if (activity != null) {
         activity.dismissLoadingDialog();
         // Any nonzero errno counts as a failure, and msg becomes the error toast.
         if (errno == 0) {
            target.dismiss();
            activity = target.activity;
            String tip = target.getString(R.string.buyCarSuccess);
            activity.showToastTip(true, tip);
         } else {
            activity = target.activity;
            activity.showToastTip(false, msg);
         }

      }
   }
}
