/*
 * Bottom action sheet with two options, which forwards their clicks to one listener set from
 * outside. onCreateDialog shapes the window: full width, fixed height, pinned to the bottom,
 * transparent background and slide animations. onCreateView inflates the content once and caches
 * it. onViewCreated then binds both options to this fragment, which passes each click on.
 * setOnClickListener can be called before or after showing, because the target is read only when a
 * click happens.
 */
package report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

import display.DensityUtils;

public class MoreActionSheetFragment extends DialogFragment implements View.OnClickListener {

    public View contentView;
    public View.OnClickListener clickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the DialogDefault style, without a title, and a touch outside the sheet cancels it.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_live_room_more);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams wlp = win.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed from 110.0f through DensityUtils.dip2px, while the width fills the
        // screen.
        wlp.height = DensityUtils.dip2px(requireActivity(), 110.0f);
        win.setGravity(Gravity.BOTTOM);
        win.setDimAmount(0.05f); //去背景遮罩
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        win.setAttributes(wlp);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once, so if the fragment's view is created again, the same
        // contentView is returned with its earlier state.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_live_room_more, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both options route to onClick below, so the outside listener tells them apart by the
        // view's id.
        contentView.findViewById(R.id.tvUnLike).setOnClickListener(this);
        contentView.findViewById(R.id.tvReport).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
