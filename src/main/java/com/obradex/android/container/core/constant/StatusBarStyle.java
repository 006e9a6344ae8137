/*
 * Enumerates the two status bar styles, LIGHT and DARK, each with a lowercase tag, and turns
 * strings into constants by name, by tag, or by either. Matching goes through
 * StringUtil.isEqualIgnoreCase. Without a match the lookups return the caller's default, or null
 * in the one-argument overloads. ContainerActivity resolves its style extra through
 * valueOfNameOrTag, falling back to DARK.
 */
package com.obradex.android.container.core.constant;

import android.support.annotation.Nullable;

import com.obradex.android.toolkit.utility.StringUtil;

/**
 * 状态栏样式
 * 浅色的背景，深色的文字
 * 深色的背景，浅色的文字
 *
 */
public enum StatusBarStyle {
    /**
     * 浅色的背景，深色的文字
     */
    LIGHT("light"),

    /**
     * 深色背景的，浅色文字
     */
    DARK("dark"),;

    /**
     * Lowercase string form, "light" or "dark", compared by valueOfTag and valueOfNameOrTag.
     */
    private String tag;

    StatusBarStyle(String tag) {
        this.tag = tag;
    }

    public String tag() {
        return tag;
    }

    public static StatusBarStyle valueOfName(@Nullable String strValue) {
        return valueOfName(strValue, null);
    }

    public static StatusBarStyle valueOfName(@Nullable String strValue,
                                             @Nullable StatusBarStyle defaultValue) {
        StatusBarStyle value = defaultValue;
        for (StatusBarStyle item : StatusBarStyle.values()) {
            if (StringUtil.isEqualIgnoreCase(strValue, item.name())) {
                value = item;
                break;
            }
        }
        return value;
    }

    public static StatusBarStyle valueOfTag(@Nullable String strValue) {
        return valueOfTag(strValue, null);
    }

    public static StatusBarStyle valueOfTag(@Nullable String strValue,
                                            @Nullable StatusBarStyle defaultValue) {
        StatusBarStyle value = defaultValue;
        for (StatusBarStyle item : StatusBarStyle.values()) {
            if (StringUtil.isEqualIgnoreCase(strValue, item.tag())) {
                value = item;
                break;
            }
        }
        return value;
    }

    public static StatusBarStyle valueOfNameOrTag(@Nullable String strValue) {
        return valueOfNameOrTag(strValue, null);
    }

    public static StatusBarStyle valueOfNameOrTag(@Nullable String strValue,
                                                  @Nullable StatusBarStyle defaultValue) {
        // Holds the default until a constant matches. LIGHT is tested by name and tag before DARK,
        // so for "dark" both LIGHT checks fail and DARK matches on its name.
        StatusBarStyle value = defaultValue;
        for (StatusBarStyle item : StatusBarStyle.values()) {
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
