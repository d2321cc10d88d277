package com.live.fox.utils;

import android.content.Context;
import android.text.TextUtils;

import com.drake.net.request.BodyRequest;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.UserManager;

import java.util.List;

import app.net.request.MultipartRequest;
import kotlinx.coroutines.CoroutineScope;

/**
 * String checks plus small helpers the callers share: the signed-in user, request builders and
 * bet item set-up.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Concatenates the parts, e.g. a base URL and a path. */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        // A null part appends "null", and no separator is added, so callers supply the slashes.
        for (String part : parts) sb.append(part);
        return sb.toString();
    }

    /** Card number with all but the last four digits hidden: "**** **** **** 1234". */
    public static String formatCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) return "";
        // Four or fewer characters are shown whole after the fixed mask. For example, "6222021234"
        // gives "**** **** **** 1234".
        String last = cardNo.length() <= 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
        return "**** **** **** " + last;
    }

    public static String dealCardNo(String cardNo) {
        return formatCardNo(cardNo);
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static User getUser() {
        return UserManager.getInstance().getUser();
    }

    public static User getCurrentUser() {
        return getUser();
    }

    public static User getUserInfo() {
        return getUser();
    }

    public static User getLoginUser() {
        return getUser();
    }

    /** The saved login token, or null when none is saved. */
    public static String getLoginToken() {
        String token = SpUtils.getInstance("userinfo").getString("token", "");
        // An empty stored value is reported as null, so callers need to check only for null.
        return TextUtils.isEmpty(token) ? null : token;
    }

    public static MultipartRequest createRequest(CoroutineScope scope) {
        return new MultipartRequest();
    }

    public static BodyRequest createBodyRequest(CoroutineScope scope) {
        return new BodyRequest();
    }

    /** Adds the finished bet option to the list and returns a new option to fill in next. */
    public static MinuteTabItem addAndNext(List<MinuteTabItem> list, MinuteTabItem bet) {
        // The list keeps this exact object, so changing it afterwards changes the listed option.
        list.add(bet);
        return new MinuteTabItem();
    }

    /**
     * Appends the string resource to the label built so far and gives the bet that label as its
     * title, with value as its bet content.
     */
    public static void appendNameAndSet(Context context, int resId, StringBuilder label, MinuteTabItem bet, String value) {
        label.append(context.getString(resId));
        // The title is the whole label built so far, so repeated calls give later bets the earlier
        // names too.
        bet.setTitle(label.toString());
        bet.setChineseTitle(value);
    }
}
