/*
 * Shows one car's name and gold coin price from the serialized "gift" argument and posts a
 * purchase request for its gid when the buy button is tapped. The host activity must be a
 * BaseActivity, which shows the loading dialog. The request result goes to a BuyCarCallback built
 * with this dialog.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.cp.UrlBuilder;

import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * Buying one car of the shop (argument "gift"): its name and price, and the buy button, which buys
 * it with gold coins (BuyCarCallback answers; the button stays off until then).
 */
public class BuyCarDialog extends DialogFragment {

    public BaseActivity activity;
    public TextView buyButton;

    public static BuyCarDialog newInstance(Gift gift) {
        BuyCarDialog dialog = new BuyCarDialog();
        Bundle args = new Bundle();
        args.putSerializable("gift", gift);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        // The cast throws ClassCastException if the dialog is hosted by an activity that is not a
        // BaseActivity.
        activity = (BaseActivity) requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_buy_car, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set; a missing
        // "gift" entry gives null, and the next line then fails.
        Gift gift = (Gift) requireArguments().getSerializable("gift");
        ((TextView) view.findViewById(R.id.tv_car_name)).setText(getString(R.string.buy_car_confirm, gift.getGname()));
        ((TextView) view.findViewById(R.id.tv_car_price)).setText(String.valueOf(gift.getGoldCoin()));
        buyButton = view.findViewById(R.id.tv_car_buy);
        buyButton.setOnClickListener(v -> {
            // Turned off before the request so repeated taps cannot send duplicate purchases;
            // nothing in this class turns it back on.
            buyButton.setClickable(false);
            activity.showLoadingDialog();
            HashMap<String, Object> params = BaseRequest.buildParams();
            // The only field added to the base parameters is the car's gid.
            params.put("gid", gift.getGid());
            BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/user/prop/car"), params,
                    new BuyCarCallback(this));
        });
    }
}
