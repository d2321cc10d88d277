package android.support.v4.media;

import android.content.Context;
import android.widget.TextView;

import com.live.fox.data.entity.response.MinuteTabItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import app.net.request.BaseRequest;
import app.support.ApiConfig;
import kotlin.coroutines.CoroutineContext;
import live.kotlin.code.base.BaseViewModel;

/** Shared helpers (request setup, text fill-ins) called from several screens. */
public final class d_2 {

    private d_2() {
    }

    /** GET request for {@code url} followed by the query text {@code params} ("" for none). */
    public static GetRequest<Object> f(String url, String params) {
        // params is appended as it is, so it must carry its own "?" and encoding.
        return OkGo.<Object>get(url + params);
    }

    /** Joins three texts. */
    public static String n(String a, String b, String c) {
        return a + b + c;
    }

    /** Shows the {@code i}-th value of {@code values} in {@code view}. */
    public static void A(List<?> values, int i, TextView view) {
        // Throws if i is out of range; a null value shows as "null".
        view.setText(String.valueOf(values.get(i)));
    }

    /** Binds a Net request to the context element under {@code key} and sets its tag. */
    public static <E extends CoroutineContext.Element> void B(CoroutineContext context, CoroutineContext.Key<E> key,
                                                              BaseRequest request, Object tag) {
        // context.get gives null when the key is absent, and that null is passed on as the
        // continuation.
        request.setContinuation(context.get(key));
        request.setTag(tag);
    }

    /** Handles a failed request on {@code model} (toast, token and IP cases) and returns the failure text. */
    public static String o(Throwable e, BaseViewModel model, boolean showErrorToast) {
        // The model handles the error before this returns, even if the caller ignores the text.
        // The returned message may be null.
        model.onErrorDeal(ApiConfig.toXmAppException(e), showErrorToast);
        return e.getMessage();
    }

    /** Bet option shown as the string {@code titleRes} and sent as {@code content}. */
    public static void t(Context context, int titleRes, MinuteTabItem bet, String content) {
        // The title is the localized string; content goes in the Chinese-title field.
        bet.setTitle(context.getString(titleRes));
        bet.setChineseTitle(content);
    }

    /** Appends the string {@code res} and {@code separator} to {@code sb}. */
    public static void u(Context context, int res, StringBuilder sb, String separator) {
        sb.append(context.getString(res));
        sb.append(separator);
    }
}
