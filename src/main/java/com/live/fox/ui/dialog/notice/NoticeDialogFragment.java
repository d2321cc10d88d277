/*
 * Shows the start-up notices as a dialog, with a title list and a web view holding the HTML of the
 * chosen notice. onViewCreated reads the NoticeBean from the arguments, marks the first notice
 * chosen and loads it. Taps on titles go to NoticeItemClickListener with the same list. The web
 * view client is handed this fragment, and loadContent is the one place here that clears hasLoaded
 * and starts a load.
 */
package com.live.fox.ui.dialog.notice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.QueueDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ClickDispatcher;
import app.ui.dialog.NoticeItemClickListener;
import app.ui.dialog.NoticeWebViewClient;

/**
 * Start-up notices (argument "DATA", a NoticeBean): titles on one side, the HTML of the chosen one
 * in a web view. Shown through the dialog queue of the main screen.
 */
public class NoticeDialogFragment extends QueueDialogFragment {

    /** The web view finished the current notice; a new title is only taken after that. */
    public boolean hasLoaded = true;
    public WebView contentWebView;
    public View contentLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the CommonDialog style supplies the rest.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is sized in onStart, and the null checks skip sizing when there is no
        // dialog or window.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            // Width is 90% of the screen, e.g. 1080 px gives 972 px; height follows the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_notice, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = view.findViewById(R.id.notice_content_layout);
        contentWebView = view.findViewById(R.id.notice_web_view);
        // JavaScript is on so that notice HTML using scripts runs in the view.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.setWebViewClient(new NoticeWebViewClient(this));
        view.findViewById(R.id.iv_notice_close).setOnClickListener(new ClickDispatcher(this, 23));

        NoticeBean bean = getArguments() == null ? null : (NoticeBean) getArguments().getSerializable("DATA");
        // Missing arguments, bean or list become an empty list, which dismisses the dialog below.
        List<NoticeBean.ConfigAppNoticeListDTO> notices = bean == null || bean.getConfigAppNoticeList() == null
                ? new ArrayList<>() : bean.getConfigAppNoticeList();
        BaseQuickAdapter<NoticeBean.ConfigAppNoticeListDTO, BaseViewHolder> titles =
                new BaseQuickAdapter<NoticeBean.ConfigAppNoticeListDTO, BaseViewHolder>(R.layout.item_notice_title, notices) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, NoticeBean.ConfigAppNoticeListDTO item) {
                        holder.setText(R.id.tv_notice_title, item.getTitle());
                        holder.getView(R.id.tv_notice_title).setSelected(item.isCheck());
                    }
                };
        RecyclerView titleList = view.findViewById(R.id.rv_notice_titles);
        titleList.setLayoutManager(new LinearLayoutManager(requireContext()));
        titleList.setAdapter(titles);
        titles.setOnItemClickListener(new NoticeItemClickListener(this, notices));
        // The adapter and click listener are attached before this check, so they exist even when
        // the dialog closes at once.
        if (notices.isEmpty()) {
            dismiss();
            return;
        }
        // Clears any flag carried in the bean so exactly the first title is drawn selected.
        for (NoticeBean.ConfigAppNoticeListDTO notice : notices) notice.setCheck(false);
        notices.get(0).setCheck(true);
        loadContent(notices.get(0).getContent());
    }

    /** Shows the HTML of one notice. */
    public void loadContent(String html) {
        hasLoaded = false;
        // Loads inline data with a null base URL; null HTML becomes an empty page.
        contentWebView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
