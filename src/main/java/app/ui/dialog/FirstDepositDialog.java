/*
 * Builds a centered, dimmed popup whose layout shows an optional banner and three tappable images.
 * The banner uses the first advert in a JSON list read from the "ad_firstDepositBanner"
 * preferences. The left and right images go to the service and recharge screens through
 * ServiceClickListener and RechargeClickListener, and the third image closes the popup through
 * DismissClickListener. Each of these listeners holds this dialog and dismisses it after acting.
 * Window size, gravity, dim and animation are applied in onResume, once the dialog window exists.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.common.QueueDialogFragment;
import com.live.fox.data.entity.Advert;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.SpUtils;
import com.live.fox.utils.StringUtils;

import java.util.ArrayList;

import util.AppUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import display.DensityUtils;
import display.ScreenUtils;

public class FirstDepositDialog extends QueueDialogFragment implements CancelAdapt {

    public static final int DEFAULT_THEME = 0;

    public Dialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The created dialog is kept in a field so it can be reused; tapping outside it cancels
        // the popup.
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_notice_first_deposit, container, false);

        // A missing or empty preference yields "", so the banner keeps its layout image and gets
        // no click handler.
        String advertJson = SpUtils.getInstance("ad_firstDepositBanner").getString("content", "");
        if (!StringUtils.isEmpty(advertJson)) {
            ArrayList<Advert> advertList = AppUtils.jsonToList(Advert[].class, advertJson);
            // An empty advert list is skipped the same way, which leaves the banner unchanged.
            if (advertList.size() > 0) {
                final Advert ad = advertList.get(0);
                // The first advert's content serves both as the image URL loaded here and as the
                // URL opened on tap; the bundled background is shown while loading and on failure.
                final String imgUrl = advertList.get(0).getContent();
                final ImageView ivBanner = view.findViewById(R.id.iv_notice_first_deposit_bg);
                ImageLoader.loadImage(view.getContext(), imgUrl, R.drawable.notice_first_deposit_bg, R.drawable.notice_first_deposit_bg, true, ivBanner);
                ivBanner.setOnClickListener(v -> AppUtils.openUrl(requireActivity(), ad.getContent()));
            }
        }

        view.findViewById(R.id.iv_notice_first_deposit_left).setOnClickListener(new ServiceClickListener(this));
        view.findViewById(R.id.iv_notice_first_deposit_right).setOnClickListener(new RechargeClickListener(this));
        view.findViewById(R.id.iv_dialog_notice_list).setOnClickListener(new DismissClickListener(this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 64dp, a 32dp margin on each side because of the
        // center gravity. For example, a 1080px screen at density 3 gives 1080 - 192 = 888px.
        params.width = ScreenUtils.getScreenWidth(requireContext()) - DensityUtils.dp2px(requireContext(), 64.0f);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);// 背景色
        window.setDimAmount(0.4f);// 昏暗度0~1，值越大越黑
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);// windowAnimations
        // The edited params only reach the window through setAttributes, so this call must come
        // after the size changes.
        window.setAttributes(params);
    }

    @Override
    public final int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
