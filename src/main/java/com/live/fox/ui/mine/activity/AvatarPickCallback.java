/*
 * Handles the choice made in the photo picker dialog for the profile editor. The choice is either
 * a Uri from the camera flow or an index into the dialog's built-in avatar list. Either way it
 * ends by storing a Uri on the activity and calling uploadAvatar. A Uri with a path always takes
 * priority, and the index is read only when there is no such Uri.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.live.fox.utils.FileUtils2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;

public final class AvatarPickCallback implements Function2<Uri, Integer, Unit> {
    public final EditUserInfoActivity activity;

    public AvatarPickCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final Unit invoke(Uri o, Integer o2) {
        Uri uri = (Uri) o;
        Integer index = (Integer) o2;
        // A negative index with no usable Uri falls through both branches, so nothing is stored
        // and nothing is uploaded.
        if (uri != null && uri.getPath() != null) {
            //根据拍照流程返回的uri
            activity.imageUri = uri;
            activity.uploadAvatar();
        } else if (index >= 0) {//点击的是默认头像
            //特定的头像不需要裁减图片,但是得把当前资源转存为File
            int avatarId = SelectPhotoDialogFragment.avatars.get(index);

            //保存并更新图片
            File file = FileUtils2.createImageFile(activity);
            //将资源文件保存成File文件
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), avatarId);//资源文件转Bitmap
            try {
                // The drawable is written to a new image file as a full-quality JPEG, so a
                // built-in avatar reaches the upload as a file Uri, just like the camera path. If
                // writing fails, the trace is printed and the Uri below still points at that file.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//压缩文件
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Both branches assign imageUri before calling uploadAvatar.
            activity.imageUri = Uri.fromFile(file);
            activity.uploadAvatar();

        }

        return Unit.INSTANCE;
    }
}
