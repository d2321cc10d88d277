/*
 * Serves the report dialog in two steps. After the permission request, it launches the image
 * picker or explains why it cannot. After picking, it resolves each returned Uri to a file path
 * through the MediaStore DATA column and puts the files into the fragment's imageAdapter. The
 * upload counter is updated from the adapter's item count.
 */
package report;

import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;

import com.live.bw.R;
import com.live.fox.common.PermissionDialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permission.PermissionResultCallback;
import picker.ImageMediaType;

public final class ImagePickResultCallback implements ActivityResultCallback<List<Uri>>, PermissionResultCallback {

    public final ReportDialogFragment fragment;

    public ImagePickResultCallback(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        // All permissions must be granted to open the picker; a partial grant takes the dialog
        // branch.
        if (allGranted) {
            androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder()
                    .setMediaType(ImageMediaType.INSTANCE)
                    .build();
            fragment.getImagePickLauncher().launch(request);
        } else {
            // The dialog's button uses PermissionDialogClickListener built with 2; its effect is
            // defined in that class.
            new AlertDialog.Builder(fragment.requireContext())
                    .setMessage(fragment.getString(R.string.permissionRefusePic))
                    .setPositiveButton(fragment.getString(R.string.see), new PermissionDialogClickListener(2))
                    .show();
        }
    }

    @Override
    public void onActivityResult(List<Uri> data) {
        List<Uri> uris = (List<Uri>) data;
        // A cancelled pick delivers a null or empty list, and it returns before the adapter or the
        // counter is touched.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        
        ArrayList<File> arrayList = new ArrayList<>();
        for (Uri uri : uris) {
            String[] projection = { MediaStore.Images.Media.DATA };
            // Only the DATA column is requested, and the first row is taken as the file path for
            // this Uri.
            Cursor cursor = fragment.requireActivity().getContentResolver().query(uri, projection, null, null, null);
            String pathStr;
            // A null cursor skips this entry.
            if (cursor == null) {
                continue;
            } else {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // The cursor is closed right after reading, before the File is built, so no cursor
                // stays open across iterations.
                cursor.moveToFirst();
                pathStr = cursor.getString(columnIndex);
                cursor.close();
            }
            arrayList.add(new File(pathStr));
        }
        
        fragment.imageAdapter.setNewData(arrayList);
        // The label shows the adapter's item count against a fixed 4: if the adapter reports 2
        // items, it reads "2/4".
        fragment.uploadCountView.setText(fragment.imageAdapter.getItemCount() + "/4");
    }
}
