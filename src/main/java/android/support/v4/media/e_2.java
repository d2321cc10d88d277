package android.support.v4.media;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.apkfuns.logutils.LogUtils;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

import app.support.ApiConfig;
import live.kotlin.code.base.BaseViewModel;

/** Shared string builders and small helpers called from several screens. */
public final class e_2 {

    private e_2() {
    }

    /** {@code a} followed by {@code b}. */
    public static String i(String a, Object b) {
        // b goes through string conversion, so "id" + 7 gives "id7" and null gives "idnull".
        return a + b;
    }

    /** Appends {@code a} and {@code b} to {@code sb} and returns its text. */
    public static String j(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        // sb is changed in place, and the returned text includes whatever it already held.
        return sb.toString();
    }

    /** A new builder holding {@code a} and {@code b}. */
    public static StringBuilder o(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    /**
     * Shows the {@code i}-th value of {@code values} plus {@code suffix} in {@code view}, using
     * {@code sb}; returns a fresh builder for the next view.
     */
    public static StringBuilder q(List<?> values, int i, StringBuilder sb, String suffix, TextView view) {
        sb.append(values.get(i));
        sb.append(suffix);
        view.setText(sb.toString());
        // The builder passed in keeps this text, so the next view must use the returned builder.
        return new StringBuilder();
    }

    /** Gives {@code bet} the id prefix + tab title + suffix, e.g. "ff-" + "title" + "-1". */
    public static void w(MinuteTabItem tab, StringBuilder prefix, String suffix, MinuteTabItem bet) {
        prefix.append(tab.getTabTitle());
        prefix.append(suffix);
        // prefix is changed in place; reusing it for another bet would carry this title along.
        bet.setId(prefix.toString());
    }

    /** Starts a transaction on {@code manager}. */
    public static FragmentTransaction b(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    /** Logs a failed request and lets {@code model} handle it (toast, token and IP cases). */
    public static void z(String message, Object[] args, Throwable e, BaseViewModel model, boolean showErrorToast) {
        // Without args the message is logged as it is, so a "%" in it cannot break String.format.
        LogUtils.d(args.length == 0 ? message : String.format(message, args));
        model.onErrorDeal(ApiConfig.toXmAppException(e), showErrorToast);
    }
}
