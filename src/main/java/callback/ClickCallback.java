package callback;

import android.view.View;

/** Data-binding click listener: forwards a click to the binding with the id of its source. */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /** The binding classes' name for {@link Listener}. */
    public interface ClickCallbackHandler extends Listener {
    }

    final Listener mListener;
    /**
     * Tells the binding which view was clicked, so one listener can serve several views.
     */
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // One listener gets the clicks of every view; only the source id tells them apart.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
