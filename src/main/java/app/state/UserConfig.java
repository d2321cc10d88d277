/*
 * Holds static user and server config: the hall tab switch, the BaseInfo received from the server,
 * and getters that fall back to defaults when baseInfo or its fields are missing.
 */
package app.state;

import android.os.Build;
import android.text.TextUtils;

import config.AppFlags;

import com.live.fox.data.entity.BaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UserConfig {

    public static boolean showHallTab;

    public static final boolean testMode;

    static {
        String model = Build.MODEL;
        testMode = AppFlags.isTest;
    }

    public static HashMap getDefaultTokens(){
        HashMap map = new HashMap();
        map.put("token_key", "");
        map.put("aj_login", "");
        map.put("aj_pay", "");
        map.put("aj_register", "");
        return map;
    }

    public static List<BaseInfo.ConfigBaseWatermarks> getWatermarks() {
        // Returns an empty list, never null, when baseInfo or its watermark list is absent.
        if (baseInfo != null && baseInfo.getConfigBaseWatermarks() != null) {
            return baseInfo.getConfigBaseWatermarks();
        } else
            return new ArrayList<>();
    }

    public static String getCurrencySymbol(){
        // A null baseInfo and an empty symbol both yield "₫".
        String symbol = baseInfo !=null ? baseInfo.getCurrencySymbol() : "";
        if(TextUtils.isEmpty(symbol)){
            symbol = "₫";
        }
        return symbol;
    }

    public static BaseInfo baseInfo;

    public static String getCurrency() {
        // With no baseInfo, or an empty currency in it, "1000" is returned.
        return baseInfo != null && !TextUtils.isEmpty(baseInfo.getCurrency()) ? baseInfo.getCurrency() : "1000";
    }
}
