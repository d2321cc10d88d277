package loading;

import android.content.Context;

import com.lxj.xpopup.XPopup;

import live.kotlin.code.widget.XmLoadingView;

/**
 * Holds the loading popup opened for a game launch; {@link #show} builds the spinner popup that
 * the other loading holders share.
 */
public final class LoadingPopup {

    public static XmLoadingView popupView;

    private LoadingPopup() {
    }

    /** Closes previous (when given) and shows a new spinner with message on context. */
    public static XmLoadingView show(Context context, CharSequence message, XmLoadingView previous) {
        // Dismiss failures are ignored so that a stale popup never stops the new one from showing.
        if (previous != null) {
            try {
                previous.dismiss();
            } catch (Exception ignored) {
            }
        }
        XmLoadingView view = new XmLoadingView(context);
        view.message = message;
        new XPopup.Builder(context).asCustom(view).show();
        // Callers keep this view and pass it back as previous on their next call.
        return view;
    }
}
