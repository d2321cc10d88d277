/*
 * Handles taps in the notice list by marking one item as checked and loading its content into the
 * notice dialog. Taps are ignored until NoticeWebViewClient.onPageFinished sets hasLoaded back to
 * true.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.ui.dialog.notice.NoticeBean;
import com.live.fox.ui.dialog.notice.NoticeDialogFragment;

import java.util.List;

public final class NoticeItemClickListener implements OnItemClickListener {
    public final NoticeDialogFragment noticeDialog;
    public final List<NoticeBean.ConfigAppNoticeListDTO> items;

    public NoticeItemClickListener(NoticeDialogFragment noticeDialog, List<NoticeBean.ConfigAppNoticeListDTO> items) {
        this.noticeDialog = noticeDialog;
        this.items = items;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clearing hasLoaded here blocks further taps until the new content has finished loading.
        if (noticeDialog.hasLoaded) {
            noticeDialog.hasLoaded = false;
            // Every item is unchecked first, so exactly one item is checked after each accepted
            // tap.
            for (NoticeBean.ConfigAppNoticeListDTO item : items) {
                item.setCheck(false);
            }
            items.get(position).setCheck(true);
            noticeDialog.loadContent(items.get(position).getContent());
            adapter.notifyDataSetChanged();
        }
    }
}
