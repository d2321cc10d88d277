/*
 * Shows a bottom-anchored dialog that lists bank cards in a vertical RecyclerView and, when
 * arguments are supplied, posts a request to the bank-list info endpoint. onCreateDialog styles
 * the window, and onViewCreated builds the list, wires the two click handlers and starts the
 * request. The request result goes to a DataCallback that holds this fragment. The public fields
 * are state the adapter and callbacks can read or write. cardNo is the only one this class fills,
 * from the "cardNo" argument.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.cp.UrlBuilder;
import app.net2.BaseRequest;
import app.ui.click.ClickDispatcher;

import java.util.ArrayList;
import java.util.Map;

/**
 * 银行卡弹出
 */
public class BankCardDialogFragment extends DialogFragment {

    /**
     * Created in onViewCreated with an empty list, so it is null until the view exists.
     */
    public BankCardAdapter adapter;
    /**
     * Read from the "cardNo" argument only when arguments are present; otherwise it stays null.
     */
    public String cardNo;
    public String bankName;
    public String bankCode;
    /** Phone and holder name of the bank card being shown (set by BankCardAdapter). */
    public String mobile;
    public String trueName;
    public static final int DEFAULT_CODE = 0;
    /**
     * Stays null until setOnItemClickListener is called.
     */
    public OnSuccessCallback listener;
    public RecyclerView rv;

    /**
     * The window is full width and only as tall as its content, pinned to the bottom, lightly
     * dimmed, with a transparent background so only the layout's own drawing shows, and uses the
     * action-sheet enter/exit animation.
     */
    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_my_bankcard);
        dialog.setCanceledOnTouchOutside(true); // 点击外部可关闭
        // 设置布局参数
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.1f);// 背景透明度
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            // The width and height set on params take effect only once the params object is passed
            // back here.
            window.setAttributes(params);
        }

        return dialog;
    }

    /**
     * DialogFragment places the view returned here into the dialog built above.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_bankcard, container, false);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must get its layout manager and adapter before any items are added, or it shows
        // nothing.
        rv = view.findViewById(R.id.rv_);
        TextView tvTjcxk = view.findViewById(R.id.tv_tjcxk);   // 添加新银行卡
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The adapter keeps a reference to this fragment, which lets it reach the fields above.
        adapter = new BankCardAdapter(this, new ArrayList<>());
        rv.setAdapter(adapter);
        // Item clicks and the add-card button go through dispatcher objects that hold this
        // fragment and an integer code, 4 and 15 respectively.
        adapter.setOnItemClickListener(new MultiClickListener(this, 4));
        tvTjcxk.setOnClickListener(new ClickDispatcher(this, 15));
        Bundle arguments = getArguments();
        // With no arguments, no request is sent and the list stays empty.
        if (arguments != null) {
            cardNo = arguments.getString("cardNo");
            DataCallback callback = new DataCallback(this);
            String url = UrlBuilder.buildUrl(new StringBuilder(), "/center-client/sys/user/bankList/Info");
            java.util.HashMap<String, Object> params = BaseRequest.buildParams();
            // The request carries the default parameters from BaseRequest.buildParams, and its
            // response is handled by the DataCallback built above.
            BaseRequest.post("", url, params, callback);
        }
    }

    /**
     * Despite its name, this stores the success callback in listener.
     */
    public void setOnItemClickListener(OnSuccessCallback listener) {
        this.listener = listener;
    }

    /**
     * A single no-argument notification that passes no data back.
     */
    public interface OnSuccessCallback {
        void onSuccess();
    }
}
