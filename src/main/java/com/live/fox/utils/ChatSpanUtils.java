/*
 * Builds styled chat and profile lines by appending text, images and spaces to a SpanUtils
 * builder, then turning it into a SpannableStringBuilder. The append helpers work on the builder
 * passed in and set its clickSpan and foregroundColor fields between appending the text and the
 * trailing space, so callers chain them in display order on one builder. The build methods each
 * create a fresh builder, call the helpers or repeat the same steps inline, then call create()
 * before reading spannable. Badge and icon images come from BadgeManager by badge number, while
 * level, danmu and sex icons are decoded from app resources and scaled to fixed pixel sizes.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.Rank;
import com.live.fox.data.entity.User;
import com.live.fox.ui.svga.BadgeManager;
import display.DensityUtils;
import app.noble.NobleUtil;
import app.state.UserConfig;
import app.ui.AppContextHolder;

import java.util.ArrayList;

/**
 * 聊天文本样式构建工具类
 */
public final class ChatSpanUtils {
    
    /**
     * Selects the text color in the typed append methods: System is gold and Hint and Normal are
     * white. NOBLE uses the noble item's color in appendTypedClickableText but white in
     * appendTypedText. Normal_Chat is pink, and only appendTypedText assigns a color for it.
     */
    public enum ContentType {
        System,//系统
        Hint,
        Normal,//普通
        NOBLE,
        Normal_Chat,//文本聊天
    }
    
    /**
     * 添加贵族徽章图标
     * 
     * @return 第一个贵族徽章对应的FunctionItem，如果没有则返回null
     */
    public static FunctionItem appendBadges(Context context, SpanUtils builder, ArrayList<Integer> badges, int filterType) {
        // Holds the noble item of the first kept badge numbered 6 to 10. A badge outside that
        // range leaves it null, so a later badge can still set it. Example: badges [2, 7, 9] with
        // filterType 1 skip 2, map 7 to noble level 2, and draw 9 without reading it.
        FunctionItem noble = null;
        if (badges != null && badges.size() > 0) {
            for (int i = 0; i < badges.size(); i++) {
                String badgeStr = badges.get(i).toString();
                // 过滤掉特定类型的徽章
                if (("2".equals(badgeStr) && filterType == 1) || ("5".equals(badgeStr) && filterType == 1)) {
                    continue;
                }
                // 只获取一次贵族等级
                if (noble == null) {
                    int badgeId = Integer.parseInt(badgeStr);
                    // Badge numbers 6 to 10 map to noble levels 1 to 5, that is, the badge number
                    // minus 5; any other number matches no case.
                    switch (badgeId) {
                        case 6:
                            noble = NobleUtil.getNobleItem(context, 1);
                            break;
                        case 7:
                            noble = NobleUtil.getNobleItem(context, 2);
                            break;
                        case 8:
                            noble = NobleUtil.getNobleItem(context, 3);
                            break;
                        case 9:
                            noble = NobleUtil.getNobleItem(context, 4);
                            break;
                        case 10:
                            noble = NobleUtil.getNobleItem(context, 5);
                            break;
                    }
                }
                // Every kept badge is drawn, noble or not, at 24 by 20 dp converted to pixels and
                // followed by a space; a badge with no loaded bitmap adds nothing.
                Bitmap bitmap = BadgeManager.BadgeManagerHolder.instance.loadBitmap(badgeStr);
                if (bitmap != null) {
                    builder.appendImage(BitmapUtils.scale(bitmap,
                            DensityUtils.dpToPx(context, 24.0F),
                            DensityUtils.dpToPx(context, 20.0F)));
                    builder.append(" ");
                }
            }
        }
        return noble;
    }
    
    /**
     * 添加图标列表
     */
    public static void appendIcons(SpanUtils builder, ArrayList<Integer> iconIds) {
        // A null or empty list appends nothing.
        if (iconIds == null || iconIds.size() <= 0) {
            return;
        }
        for (Integer iconId : iconIds) {
            // Each icon is tried on its own, so an exception from loading or scaling one is
            // printed and the loop goes on with the rest.
            try {
                final Bitmap bitmap = BadgeManager.BadgeManagerHolder.instance
                        .loadBitmap(iconId.toString());
                if (bitmap == null) {
                    continue;
                }
                // Icons are a fixed 60 by 60 pixels and, unlike the other helpers, get no space
                // between them.
                builder.appendImage(BitmapUtils.scale(bitmap, 60, 60));
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 追加可点击文本（带颜色 #74EEFE）
     */
    public static void appendClickableText(SpanUtils builder, String text, ClickableSpan span) {
        // The order is text, then the click span and color fields, then a space; keep the field
        // assignments between the two appends when changing this.
        builder.append(text);
        builder.clickSpan = span;
        builder.foregroundColor = Color.parseColor("#74EEFE");
        builder.append(" ");
    }
    
    /**
     * 根据类型追加可点击文本
     */
    public static void appendTypedClickableText(SpanUtils builder, String text, ContentType type,
                                                FunctionItem noble, ClickableSpan span) {
        builder.append(text);
        builder.clickSpan = span;
        // Normal_Chat has no case here, so for it this call sets the click span but leaves
        // foregroundColor as it was.
        switch (type) {
            case System:
                builder.foregroundColor = Color.parseColor("#FFD700");
                break;
            case Hint:
                builder.foregroundColor = Color.parseColor("#ffffff");
                break;
            case Normal:
                builder.foregroundColor = Color.parseColor("#ffffff");
                break;
            case NOBLE:
                if (noble != null) {
                    // colorRes goes to Color.parseColor, so it must be a color string such as
                    // #RRGGBB or a named color; anything else makes parseColor throw
                    // IllegalArgumentException.
                    builder.foregroundColor = Color.parseColor(noble.colorRes);
                } else {
                    builder.foregroundColor = Color.parseColor("#ffffff");
                }
                break;
        }
        builder.append(" ");
    }
    
    /**
     * 添加等级图标
     */
    public static void appendLevelIcon(SpanUtils builder, int level, Context context) {
        // The level array is read from the application's resources, while the bitmap below is
        // decoded with the given context's resources.
        TypedArray levelIcons = AppContextHolder.getApp().getResources().obtainTypedArray(R.array.level);
        int resId;
        // 等级超出图标数量时使用最后一个图标
        if (levelIcons.length() <= level) {
            resId = levelIcons.getResourceId(levelIcons.length() - 1, 1);
        } else {
            resId = levelIcons.getResourceId(level, 1);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return;
        }
        // Level icons are scaled to 102 by 52 pixels here; buildRankSpan draws the same icons at
        // 85 by 40.
        builder.appendImage(BitmapUtils.scale(bitmap, 102, 52));
        builder.append(" ");
    }
    
    /**
     * 添加弹幕类型图标（中奖/系统）
     */
    public static void appendDanmuIcon(SpanUtils builder, int type, Context context) {
        // Type 1 is the system icon and type 2 the winning icon; for any other type resId stays 1
        // and the second switch appends no image.
        int resId = 1;
        switch (type) {
            case 1:
                resId = R.drawable.danmu_xitong;
                break;
            case 2:
                resId = R.drawable.danmu_zhongjiang;
                break;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return;
        }
        // Both icons are 45 pixels high and differ in width: 132 for system and 174 for winning.
        switch (type) {
            case 1:
                builder.appendImage(BitmapUtils.scale(bitmap, 132, 45));
                break;
            case 2:
                builder.appendImage(BitmapUtils.scale(bitmap, 174, 45));
                break;
        }
        builder.append(" ");
    }
    
    /**
     * 添加性别图标
     */
    public static void appendSexIcon(SpanUtils builder, User user, Context context) {
        // Sex 1 picks the male icon; any other value picks the female icon.
        int sexRes = (user.getSex() == 1) ? R.drawable.sex_nan : R.drawable.sex_nv;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), sexRes);
        if (bitmap == null) {
            return;
        }
        builder.appendImage(BitmapUtils.scale(bitmap, 41, 39));
        builder.append(" ");
    }
    
    /**
     * 根据类型追加文本（不定义 clickable span）
     */
    public static void appendTypedText(SpanUtils builder, String text, ContentType type, boolean appendSpace) {
        builder.append(text);
        switch (type) {
            case System:
                builder.foregroundColor = Color.parseColor("#FFD700");
                break;
            case Hint:
                builder.foregroundColor = Color.parseColor("#ffffff");
                break;
            case Normal:
                builder.foregroundColor = Color.parseColor("#ffffff");
                break;
            // Only this method gives Normal_Chat a color, #FF8CFF.
            case Normal_Chat:
                BaseInfo baseInfo = UserConfig.baseInfo;
                builder.foregroundColor = Color.parseColor("#FF8CFF");
                break;
            case NOBLE:
                builder.foregroundColor = Color.parseColor("#ffffff");
                break;
        }
        // Pass false when more text follows directly, so no space is added after this text.
        if (appendSpace) {
            builder.append(" ");
        }
    }
    
    /**
     * 设置文本颜色并追加空格
     */
    public static void appendColoredText(SpanUtils builder, String text, String colorHex) {
        // colorHex goes straight to Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse.
        builder.append(text);
        builder.foregroundColor = Color.parseColor(colorHex);
        builder.append(" ");
    }
    
    /**
     * 构建用户名 Span（昵称 + 等级 + 性别 + 徽章图标）
     *
     * @param user     用户对象
     * @param context  上下文
     * @return 构建好的 Spannable 字符串
     */
    public static SpannableStringBuilder buildUserNameSpan(User user, Activity context) {
        SpanUtils builder = new SpanUtils();
        
        // 昵称
        builder.append(user.getNickname() + " ");
        
        // 用户等级 & 主播等级
        if (user.getBadgeList() != null && user.getBadgeList().contains(2)) {
            appendLevelIcon(builder, user.getUserLevel(), context);
            appendLevelIcon(builder, user.getAnchorLevel(), context);
        } else {
            appendLevelIcon(builder, user.getUserLevel(), context);
        }
        
        // 性别
        appendSexIcon(builder, user, context);
        
        // 徽章图标
        appendIcons(builder, user.getBadgeList());
        
        // create() must run before spannable is read; every build method returns the field only
        // after calling it.
        builder.create();
        return builder.spannable;
    }
    
    /**
     * 构建等级称号 Span（称号文字 + 等级图标）
     *
     * @param context 上下文
     * @param level   等级
     * @param title   称号文字
     * @return 构建好的 Spannable 字符串
     */
    public static SpannableStringBuilder buildLevelTitleSpan(Context context, int level, String title) {
        SpanUtils builder = new SpanUtils();
        // Example: title "VIP" gives "VIP " followed by the level image and a space.
        builder.append(title + " ");
        appendLevelIcon(builder, level, context);
        builder.create();
        return builder.spannable;
    }
    
    /**
     * 构建排行榜中用户 Span（等级 + 性别）
     *
     * @param rank    排行数据
     * @param context 上下文
     * @return 构建好的 Spannable 字符串
     */
    public static SpannableStringBuilder buildRankSpan(Rank rank, Context context) {
        SpanUtils builder = new SpanUtils();
        
        // 等级
        int level = rank.getRankObjectLevel();
        // Uses the same clamp as appendLevelIcon, but the icon is drawn at 85 by 40 pixels and
        // followed by two spaces instead of one.
        TypedArray levelIcons = AppContextHolder.getApp().getResources().obtainTypedArray(R.array.level);
        int resId;
        // 等级超出图标数量时使用最后一个图标
        if (levelIcons.length() <= level) {
            resId = levelIcons.getResourceId(levelIcons.length() - 1, 1);
        } else {
            resId = levelIcons.getResourceId(level, 1);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap != null) {
            builder.appendImage(BitmapUtils.scale(bitmap, 85, 40));
            builder.append(" ");
            builder.append(" ");
        }
        
        // 性别
        int sexRes = (rank.getSex() == 1) ? R.drawable.sex_nan : R.drawable.sex_nv;
        bitmap = BitmapFactory.decodeResource(context.getResources(), sexRes);
        if (bitmap != null) {
            builder.appendImage(BitmapUtils.scale(bitmap, 40, 40));
        }
        
        builder.create();
        return builder.spannable;
    }
}
