/*
 * Shows a tappable list of day-range labels in a drop-down window. The constructor inflates
 * popup_day, puts its RecyclerView on the public adapter and routes each row tap to the item
 * listener before closing the window. The adapter starts empty, so the caller has to fill it with
 * labels, and it should set the listener before showing the window.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

/**
 * Drop-down list of day ranges (today, yesterday, 3/7/30 days) for the game record screen.
 */
public class DayPopupWindow extends PopupWindow {

    /** Receives the tapped row. */
    public interface OnLoadMoreListener {
        void onItemClick(View view, int position);
    }

    /** Set by the screen that reloads its records once the popup goes away. */
    public interface OnRefreshStateListener {
    }

    /**
     * Each string given to this adapter becomes one row, written into tv_day, and the row's
     * position is the index of its string.
     */
    public final BaseQuickAdapter<String, BaseViewHolder> adapter =
            new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_day_popup) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, String item) {
                    holder.setText(R.id.tv_day, item);
                }
            };

    /**
     * Null until setOnItemClickListener is called, and the tap handler checks for that.
     */
    public OnLoadMoreListener itemClickListener;
    public OnRefreshStateListener dismissListener;

    public DayPopupWindow(Context context) {
        // The last argument makes the window focusable, so it takes key input and the back key can
        // close it, while the content fills the width and wraps its height.
        super(LayoutInflater.from(context).inflate(R.layout.popup_day, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // Gives the window a see-through background so that outside taps can close it while the
        // look of the popup_day layout still shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView list = getContentView().findViewById(R.id.rv_day);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The tap goes to the listener first and the window closes after it, so every tap closes
        // the window, with or without a listener.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
            dismiss();
        });
    }

    public void setOnItemClickListener(OnLoadMoreListener listener) {
        itemClickListener = listener;
    }

    public void setOnDismissClickListener(OnRefreshStateListener listener) {
        dismissListener = listener;
    }
}
