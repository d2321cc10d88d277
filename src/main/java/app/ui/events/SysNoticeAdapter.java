/*
 * Binds system notices into the same received-message row layout used for chat letters, with a
 * fixed drawable as the image, the notice's creation time as the time label, and tappable links in
 * the text.
 */
package app.ui.events;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.SysNotice;
import com.live.fox.utils.DateFormatUtil;

import java.util.ArrayList;

public final class SysNoticeAdapter extends BaseQuickAdapter<SysNotice, BaseViewHolder> {
    public SysNoticeAdapter(ArrayList<SysNotice> sysNotices) {
        super(R.layout.item_chat_receive, sysNotices);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SysNotice item) {
        helper.setVisible(R.id.chat_time, true);
        helper.setText(R.id.chat_time, DateFormatUtil.format(item.getCreateTime()));
        // Set on each bind, so every notice row shows the same drawable.
        helper.setImageResource(R.id.head_view, R.drawable.gfgg);
        helper.setText(R.id.tv_text, item.getContent());
        ((TextView) helper.getView(R.id.tv_text)).setAutoLinkMask(Linkify.ALL);
        ((TextView) helper.getView(R.id.tv_text)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
