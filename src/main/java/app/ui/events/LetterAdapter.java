/*
 * Binds chat Letter items into the received-message row layout, showing the formatted timestamp
 * and the message text with addresses, numbers and links made tappable.
 */
package app.ui.events;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Letter;
import com.live.fox.utils.DateFormatUtil;

import java.util.ArrayList;

public final class LetterAdapter extends BaseQuickAdapter<Letter, BaseViewHolder> {
    public LetterAdapter(ArrayList<Letter> letters) {
        super(R.layout.item_chat_receive, letters);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Letter item) {
        // Rows are recycled, so the time label's visibility is set on each bind instead of being
        // left from a previous item.
        helper.setVisible(R.id.chat_time, true);
        helper.setText(R.id.chat_time, DateFormatUtil.format(item.getTimestamp()));
        helper.setText(R.id.tv_text, item.getContent());
        ((TextView) helper.getView(R.id.tv_text)).setAutoLinkMask(Linkify.ALL);
        ((TextView) helper.getView(R.id.tv_text)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {

    }
}
