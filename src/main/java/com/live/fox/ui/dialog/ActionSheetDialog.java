/*
 * Shows a bottom-anchored list sheet of selectable rows with a cancel row and an optional title
 * header. The rows live in the shared items list, and the inner ItemAdapter uses that same list as
 * its backing store, so setItems changes it in place and then notifies the adapter. Tapping a row
 * reports the ActionItem and its index to eventListener and then dismisses. The cancel row
 * dismisses first and then calls onCancel. The window spans the full display width, and its height
 * is chosen by the constructor's heightType.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.utils.ImageLoader;
import display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出框
 */
public final class ActionSheetDialog extends Dialog implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    public TextView          titleView     = null;
    public TextView          messageView   = null;
    public LinearLayout      headerLayout  = null;
    public RelativeLayout    cancelLayout  = null;
    public TextView          cancelView;
    public ItemAdapter       itemAdapter   = null;
    public ActionSheetListener eventListener = null;
    /**
     * The adapter is built over this exact list object, so it must be changed in place, as
     * setItems does, and never reassigned, or the ListView stops seeing the rows.
     */
    public List<ActionItem>  items         = new ArrayList<ActionItem>();

    /**
     * Receives the two outcomes; onItemSelected gets the row's ActionItem from items together with
     * its index in that list.
     */
    public interface ActionSheetListener {
        void onItemSelected(ActionSheetDialog dialog, ActionItem item, int position);

        void onCancel(ActionSheetDialog dialog);
    }

    /**
     * One row: a null iconUrl gives a centered text-only row, while a non-null iconUrl makes the
     * image visible, loads it from the URL and left-aligns the text.
     */
    public static final class ActionItem {
        public String text    = null;
        public String iconUrl = null;
    }

    /**
     * heightType 1 sets the window height to 190dp and 2 sets it to 400dp; any other value keeps
     * the height from the dialog style. The header, title and message start hidden until
     * setTitleText shows them.
     */
    public ActionSheetDialog(Context context,int heightType) {
        super(context, R.style.SkyActionDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sheetdialog_layout, null);
        setContentView(view);

        headerLayout = (LinearLayout) view.findViewById(R.id.sky_action_dialog_layout_header);
        headerLayout.setVisibility(View.GONE);

        titleView = (TextView) view.findViewById(R.id.sky_action_dialog_text_title);
        titleView.setVisibility(View.GONE);

        messageView = (TextView) view.findViewById(R.id.sky_action_dialog_text_message);
        messageView.setVisibility(View.GONE);

        itemAdapter = new ItemAdapter(getContext(), items);
        ListView itemContainer = (ListView) view
                .findViewById(R.id.sky_action_dialog_list_content);
        itemContainer.setAdapter(itemAdapter);
        itemContainer.setOnItemClickListener(this);

        cancelLayout = (RelativeLayout) view.findViewById(R.id.sky_action_dialog_layout_cancel);
        cancelLayout.setOnClickListener(this);

        cancelView = (TextView) view.findViewById(R.id.sky_action_dialog_text_cancel);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width in pixels, e.g. 1080 on a 1080-pixel-wide display.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        if(1 == heightType){
            lp.height = DensityUtils.dp2px(getContext(),190);
        }else if(2 == heightType){
            lp.height = DensityUtils.dp2px(getContext(),400);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Replaces every row with text-only items built from the array, so each iconUrl stays null.
     */
    public void setItems(String[] items) {
        this.items.clear();
        for (String item : items) {
            ActionItem actionItem = new ActionItem();
            actionItem.text = item;
            this.items.add(actionItem);
            itemAdapter.notifyDataSetChanged();
        }
    }

    public void setEventListener(ActionSheetListener listener) {
        eventListener = listener;
    }

    /**
     * A null or empty title hides the title view.
     */
    public final void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The header is recomputed from both children, so it hides only when neither the title nor
        // the message is visible.
        if (titleView.getVisibility() == View.VISIBLE
                || messageView.getVisibility() == View.VISIBLE) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Mirrors the window title into the sheet's own title view.
        setTitleText(title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        setTitleText(getContext().getString(titleId));
    }

    @Override
    public void onClick(View v) {
        // Only the cancel row is registered with this listener; dismissal happens before onCancel
        // runs.
        if (v == cancelLayout) {
            this.dismiss();
            if (eventListener != null) {
                eventListener.onCancel(this);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (eventListener != null) {
            // position indexes items directly because the adapter is backed by the same list.
            eventListener.onItemSelected(this, items.get(position), position);
        }
        // Dismisses after the listener returns, and also when no listener is set.
        this.dismiss();
    }

    /**
     * Passes resource id 0 to ArrayAdapter because getView inflates its own row layout.
     */
    public final class ItemAdapter extends ArrayAdapter<ActionItem> {

        public final LayoutInflater inflater;

        public ItemAdapter(Context context, List<ActionItem> items) {
            super(context, 0, items);
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused, and a new one is inflated only when none is supplied.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sheetdialog_list_item, parent, false);
            }
            ActionItem item = (ActionItem) getItem(position);
            TextView     msgView  = (TextView) convertView.findViewById(R.id.sky_action_item_text_title);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.sky_action_item_image);
            msgView.setText(item.text);
            // Text is centered by default and switched to left alignment below when an icon is
            // present.
            msgView.setGravity(Gravity.CENTER);
            if(item.iconUrl != null){
                imageView.setVisibility(View.VISIBLE);
                msgView.setGravity(Gravity.LEFT);

                ImageLoader.load(getContext(), item.iconUrl,imageView);
            }
            // Every row uses the same fixed text color.
            msgView.setTextColor(Color.parseColor("#ff007aff"));
            return convertView;
        }
    }
}
