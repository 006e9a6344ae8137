/*
 * Enumerates three status bar modes, each paired with a lowercase tag, plus lookups from a string
 * by enum name, by tag, or by either. Matching uses StringUtil.isEqualIgnoreCase, and a string
 * that matches nothing yields the supplied default, or null in the one-argument overloads.
 * ContainerActivity reads its mode extra through valueOfNameOrTag with IMMERSIVE as the fallback.
 */
package com.obradex.android.container.core.constant;

import android.support.annotation.Nullable;

import com.obradex.android.toolkit.utility.StringUtil;

/**
 * 状态栏模式
 * 沉浸式，隐藏状态栏，正常状态
 *
 */
public enum StatusBarMode {
    /**
     * 沉浸式
     */
    IMMERSIVE("immersive"),
    /**
     * 隐藏状态栏
     */
    HIDDEN("hidden"),
    /**
     * 正常模式
     */
    NORMAL("normal"),;

    /**
     * Lowercase string form, such as "hidden" for HIDDEN, used by the tag-based lookups.
     */
    private String tag;

    StatusBarMode(String tag) {
        this.tag = tag;
    }

    public String tag() {
        return tag;
    }

    public static StatusBarMode valueOfName(@Nullable String strValue) {
        return valueOfName(strValue, null);
    }

    public static StatusBarMode valueOfName(@Nullable String strValue,
                                            @Nullable StatusBarMode defaultValue) {
        StatusBarMode value = defaultValue;
        for (StatusBarMode item : StatusBarMode.values()) {
            if (StringUtil.isEqualIgnoreCase(strValue, item.name())) {
                value = item;
                break;
            }
        }
        return value;
    }

    public static StatusBarMode valueOfTag(@Nullable String strValue) {
        return valueOfTag(strValue, null);
    }

    public static StatusBarMode valueOfTag(@Nullable String strValue,
                                           @Nullable StatusBarMode defaultValue) {
        StatusBarMode value = defaultValue;
        for (StatusBarMode item : StatusBarMode.values()) {
            if (StringUtil.isEqualIgnoreCase(strValue, item.tag())) {
                value = item;
                break;
            }
        }
        return value;
    }

    public static StatusBarMode valueOfNameOrTag(@Nullable String strValue) {
        return valueOfNameOrTag(strValue, null);
    }

    public static StatusBarMode valueOfNameOrTag(@Nullable String strValue,
                                                 @Nullable StatusBarMode defaultValue) {
        // The default survives only if no constant matches. Each constant is checked by name and
        // then by tag, in declaration order, so "normal" passes IMMERSIVE and HIDDEN and matches
        // NORMAL by name.
        StatusBarMode value = defaultValue;
        for (StatusBarMode item : StatusBarMode.values()) {
            if (StringUtil.isEqualIgnoreCase(strValue, item.name())) {
                value = item;
                break;
            }
            if (StringUtil.isEqualIgnoreCase(strValue, item.tag())) {
                value = item;
                break;
            }
        }
        return value;
    }
}
