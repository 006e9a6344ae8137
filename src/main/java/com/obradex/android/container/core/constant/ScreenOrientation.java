/*
 * Enumerates six screen orientations, each paired with a lowercase tag, and converts strings to
 * constants. The converters match a string against the enum name, the tag, or either, using
 * StringUtil.isEqualIgnoreCase. When nothing matches they return the caller's default, or null in
 * the one-argument overloads. ContainerActivity parses its orientation extra through
 * valueOfNameOrTag with PORTRAIT as the default.
 */
package com.obradex.android.container.core.constant;

import android.support.annotation.Nullable;

import com.obradex.android.toolkit.utility.StringUtil;

/**
 * 屏幕方向
 */
public enum ScreenOrientation {
    /**
     * 竖屏方向
     */
    PORTRAIT("portrait"),
    /**
     * 横屏方向
     */
    LANDSCAPE("landscape"),
    /**
     * 反向竖屏
     */
    REVERSE_PORTRAIT("reverse_portrait"),
    /**
     * 反向横屏
     */
    REVERSE_LANDSCAPE("reverse_landscape"),
    /**
     * 根据传感器决定屏幕方向
     */
    SENSOR("sensor"),
    /**
     * 在这个栈中的Activity实例的方向会和其底部的那个Activity方向一致
     */
    BEHIND("behind"),;

    /**
     * String form of the constant, such as "reverse_portrait" for REVERSE_PORTRAIT; valueOfTag and
     * valueOfNameOrTag compare against it.
     */
    private String tag;

    ScreenOrientation(String tag) {
        this.tag = tag;
    }

    public String tag() {
        return tag;
    }

    public static ScreenOrientation valueOfName(@Nullable String strValue) {
        return valueOfName(strValue, null);
    }

    public static ScreenOrientation valueOfName(@Nullable String strValue,
                                                @Nullable ScreenOrientation defaultValue) {
        // Starts as the default and is replaced only by the first constant that matches, so an
        // unmatched string yields defaultValue unchanged.
        ScreenOrientation value = defaultValue;
        for (ScreenOrientation item : ScreenOrientation.values()) {
            if (StringUtil.isEqualIgnoreCase(strValue, item.name())) {
                value = item;
                break;
            }
        }
        return value;
    }

    public static ScreenOrientation valueOfTag(@Nullable String strValue) {
        return valueOfTag(strValue, null);
    }

    public static ScreenOrientation valueOfTag(@Nullable String strValue,
                                               @Nullable ScreenOrientation defaultValue) {
        ScreenOrientation value = defaultValue;
        for (ScreenOrientation item : ScreenOrientation.values()) {
            if (StringUtil.isEqualIgnoreCase(strValue, item.tag())) {
                value = item;
                break;
            }
        }
        return value;
    }

    public static ScreenOrientation valueOfNameOrTag(@Nullable String strValue) {
        return valueOfNameOrTag(strValue, null);
    }

    public static ScreenOrientation valueOfNameOrTag(@Nullable String strValue,
                                                     @Nullable ScreenOrientation defaultValue) {
        // Each constant is tested by name and then by tag before the loop moves on, so the first
        // constant in declaration order that matches either way wins. For "landscape", PORTRAIT
        // fails both tests and LANDSCAPE then matches by tag.
        ScreenOrientation value = defaultValue;
        for (ScreenOrientation item : ScreenOrientation.values()) {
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
