package textformat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ViewTextFormatter {

    private ViewTextFormatter() {
    }

    /** Sets the view's text and returns a new builder for the next text of the row. */
    public static StringBuilder bindText(BaseViewHolder helper, int viewId, String text) {
        helper.setText(viewId, text);
        // Always a new, empty builder that is not tied to the view.
        return new StringBuilder();
    }
}
