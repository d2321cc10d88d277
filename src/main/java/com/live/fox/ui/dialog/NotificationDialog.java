/*
 * Shows a notification prompt in a fixed-size dialog that touches outside cannot close.
 * onCreateDialog keeps the created dialog in a field that onResume later uses to style its window,
 * so onResume relies on onCreateDialog having run first. The body text formats the app name into a
 * string resource, and the cancel and confirm buttons each get their own listener. Every dismissal
 * writes a flag to SpUtils.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.utils.SpUtils;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import compat.ColorUtil;
import display.DensityUtils;
import display.ScreenUtils;

public class NotificationDialog extends DialogFragment {
   public Dialog dialog;

   public Dialog onCreateDialog(Bundle savedInstanceState) {
      this.dialog = super.onCreateDialog(savedInstanceState);
      this.dialog.setCanceledOnTouchOutside(false);
      return this.dialog;
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_notification, container, false);
      TextView title = (TextView)view.findViewById(R.id.notification_dialog_title);
      TextView content = (TextView)view.findViewById(R.id.notification_dialog_content);
      title.setText(this.getText(R.string.notification_dialog_title));
      // The content resource is a format string whose placeholder receives the app name.
      content.setText(String.format(this.getString(R.string.notification_dialog_content), this.getString(R.string.app_name)));
      view.findViewById(R.id.notification_dialog_cancel).setOnClickListener(new ClickDispatcher2(this, 14));
      view.findViewById(R.id.notification_dialog_confirm).setOnClickListener(new ClickDispatcher(this, 18));
      return view;
   }

   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // The flag is written on any dismissal, whichever button or path closed the dialog. Its key
      // string must match wherever the flag is read.
      SpUtils.getInstance().put("notification is showed", true);
   }

   public void onResume() {
      super.onResume();
      // Window styling runs on every resume rather than once at creation, so it is reapplied
      // whenever the fragment returns.
      Window window = this.dialog.getWindow();
      Drawable drawable = ColorUtil.DrawableHelper.getDrawable(this.requireContext(), R.drawable.shape_white_radius_20);
      window.setBackgroundDrawable(drawable);
      window.setDimAmount(0.4F);
      window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      // The dialog is 64dp narrower than the screen. On a 1080px screen where dp2px(64) gives
      // 192px, the width is 888px. The height is a fixed 340dp.
      layoutParams.width = ScreenUtils.getScreenWidth(this.requireContext()) - DensityUtils.dp2px(this.requireContext(), 64.0F);
      layoutParams.height = DensityUtils.dp2px(this.requireContext(), 340.0F);
      this.dialog.getWindow().setAttributes(layoutParams);
   }
}
