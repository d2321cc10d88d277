/*
 * Shows a share dialog with a QR image and save, copy and close buttons. onCreate binds the views
 * and their listeners, builds the share link from the stored shareUrl plus the current user's uid
 * as puid, and picks a unique .jpg path in app storage. It then hands the link, the context and
 * the path to a background thread. onClick dismisses the dialog only while it is showing.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.SpUtils;

import java.io.File;

import app.ui.click.ClickDispatcher;

public final class ShareQrDialog extends Dialog implements View.OnClickListener {
   public final Context context;
   public ImageView qrImage;
   public TextView saveButton;
   public TextView copyButton;
   public ImageButton closeButton;
   public Bitmap qrBitmap;

   public ShareQrDialog(Context context) {
      super(context, R.style.SundayDialogs);
      this.context = context;
   }

   public void onClick(View view) {
      if (this.isShowing()) {
         this.dismiss();
      }

   }

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_share);
      this.setCanceledOnTouchOutside(true);
      this.qrImage = (ImageView)findViewById(R.id.my_share_qr_id);
      this.saveButton = (TextView)findViewById(R.id.tv_save);
      this.copyButton = (TextView)findViewById(R.id.tv_copy);
      this.closeButton = (ImageButton)findViewById(R.id.my_share_close_id);
      this.saveButton.setOnClickListener(new ShareDialogClickListener(this, 0));
      this.copyButton.setOnClickListener(new ClickDispatcher(this, 17));
      this.closeButton.setOnClickListener(new ShareDialogClickListener(this, 1));
      // When no shareUrl is stored, the default is used and the link consists of only the puid
      // query.
      String s = SpUtils.getInstance("share").getString("shareUrl", "");
      UserManager.getInstance();
      String uid = String.valueOf(UserManager.getUser().getUid());
      s = s + "?puid=" + uid;
      StringBuilder pathBuilder = new StringBuilder();
      String dirPath;
      // The external app files directory is used only when storage reports mounted and the
      // directory is non-null. Otherwise the internal files directory is used.
      if (Environment.getExternalStorageState().equals("mounted")) {
         File externalDir = this.context.getExternalFilesDir((String)null);
         if (externalDir != null) {
            dirPath = externalDir.getAbsolutePath();
         } else {
            dirPath = this.context.getFilesDir().getAbsolutePath();
         }
      } else {
         dirPath = this.context.getFilesDir().getAbsolutePath();
      }

      // The current time in the file name gives each call its own path, in the form qr_ followed
      // by the milliseconds and .jpg.
      dirPath = pathBuilder.append(dirPath).append(File.separator).append("qr_").append(System.currentTimeMillis()).append(".jpg").toString();
      // The work starts on a new thread, so onCreate returns without waiting for it. The thread
      // receives the link, the context and the target path.
      Context context = this.context;
      (new Thread(new com.chad.library.adapter.base.diff.a_2(this, s, context, dirPath))).start();
   }
}
