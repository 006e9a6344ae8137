/*
 * Collects navigation options through chained calls and hands itself to the Navigator singleton as
 * one request. Option setters and the with* methods only record values: the view options go into
 * boxed fields, and the extras go into a Bundle. forward, forwardForResult and back fill every
 * option still null with a default, then pass this object on, so every setter has to run before
 * one of those calls. The milestone and root methods do not use this state. They act at once
 * through the application's activity manager. isWeex and isWeb sort a URL into one of two kinds,
 * and the default for browserMode depends on that.
 */
package com.obradex.android.navigator;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.obradex.android.basic.ApplicationContext;
import com.obradex.android.container.core.constant.ScreenOrientation;
import com.obradex.android.container.core.constant.StatusBarMode;
import com.obradex.android.container.core.constant.StatusBarStyle;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.obradex.android.toolkit.utility.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class Postman {

    private final String TAG = "Postman";

    public static final String WEEX_URL_PARAM = "_wx_tpl";

    protected Context context;

    /**
     * Set only by forwardForResult, so back() leaves it as it was. On a new Postman it is null,
     * and then isWeb(null) makes browserMode false.
     */
    protected String path;
    protected String title;
    protected String data;
    protected Bundle bundle;

    /**
     * Boxed so that null means "not chosen". setDefaultOption replaces each null before Navigator
     * sees it, and that lets an explicit false or 0 stay different from an unset value.
     */
    protected Integer requestCode;
    protected Long protectionTime;
    protected Boolean animated;
    protected ScreenOrientation screenOrientation;
    protected StatusBarStyle statusBarStyle;
    protected StatusBarMode statusBarMode;
    protected Boolean browserMode;

    /**
     * Protected, so instances come from subclasses or from this package. Each Postman gets its own
     * empty Bundle, which the with* methods fill.
     */
    protected Postman(Context context) {
        this.context = context;
        this.bundle = new Bundle();
    }

    public Postman protectionTime(Long protectionTime) {
        this.protectionTime = protectionTime;
        return this;
    }

    public Postman animated(Boolean animated) {
        this.animated = animated;
        return this;
    }

    /**
     * Unlike the enum overload, this one has no null check. Whatever valueOfNameOrTag returns for
     * the string replaces any earlier style, and a null result lets the DARK default apply later.
     */
    public Postman statusBarStyle(String style) {
        this.statusBarStyle = StatusBarStyle.valueOfNameOrTag(style);
        return this;
    }

    public Postman browserMode(Boolean browserMode) {
        this.browserMode = browserMode;
        return this;
    }

    /**
     * Ignores null, so passing null keeps the style chosen earlier instead of clearing it.
     */
    public Postman statusBarStyle(StatusBarStyle style) {
        if (style != null) {
            this.statusBarStyle = style;
        }
        return this;
    }

    public Postman statusBarMode(String mode) {
        this.statusBarMode = StatusBarMode.valueOfNameOrTag(mode);
        return this;
    }

    public Postman statusBarMode(StatusBarMode mode) {
        if (mode != null) {
            this.statusBarMode = mode;
        }
        return this;
    }

    public Postman screenOrientation(String orientation) {
        this.screenOrientation = ScreenOrientation.valueOfNameOrTag(orientation);
        return this;
    }

    public Postman screenOrientation(ScreenOrientation orientation) {
        if (orientation != null) {
            this.screenOrientation = orientation;
        }
        return this;
    }

    /**
     * Every with* method writes into the same Bundle. Putting a key a second time, even with a
     * different type, replaces the earlier value.
     */
    public Postman withString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Postman withBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Postman withShort(String key, short value) {
        bundle.putShort(key, value);
        return this;
    }

    public Postman withInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Postman withLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public Postman withDouble(String key, double value) {
        bundle.putDouble(key, value);
        return this;
    }

    public Postman withByte(String key, byte value) {
        bundle.putByte(key, value);
        return this;
    }

    public Postman withChar(String key, char value) {
        bundle.putChar(key, value);
        return this;
    }

    public Postman withFloat(String key, float value) {
        bundle.putFloat(key, value);
        return this;
    }

    public Postman withCharSequence(String key, CharSequence value) {
        bundle.putCharSequence(key, value);
        return this;
    }

    public Postman withParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public Postman withParcelableArray(String key, Parcelable[] value) {
        bundle.putParcelableArray(key, value);
        return this;
    }

    public Postman withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        return this;
    }

    public Postman withIntegerArrayList(String key, ArrayList<Integer> value) {
        bundle.putIntegerArrayList(key, value);
        return this;
    }

    public Postman withStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        return this;
    }

    public Postman withCharSequenceArrayList(String key, ArrayList<CharSequence> value) {
        bundle.putCharSequenceArrayList(key, value);
        return this;
    }

    public Postman withSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Postman withByteArray(String key, byte[] value) {
        bundle.putByteArray(key, value);
        return this;
    }

    public Postman withShortArray(String key, short[] value) {
        bundle.putShortArray(key, value);
        return this;
    }

    public Postman withCharArray(String key, char[] value) {
        bundle.putCharArray(key, value);
        return this;
    }

    public Postman withFloatArray(String key, float[] value) {
        bundle.putFloatArray(key, value);
        return this;
    }

    public Postman withCharSequenceArray(String key, CharSequence[] value) {
        bundle.putCharSequenceArray(key, value);
        return this;
    }

    public Postman withBundle(String key, Bundle value) {
        bundle.putBundle(key, value);
        return this;
    }

    public Postman title(String title) {
        this.title = title;
        return this;
    }

    /**
     * A String is stored as it is, and any other object is converted by JsonUtil.parseJson. Null
     * leaves the earlier data in place rather than clearing it.
     */
    public Postman data(Object data) {
        if (data != null) {
            if (data instanceof String) {
                this.data = (String)data;
            } else {
                this.data = JsonUtil.parseJson(data);
            }
        }
        return this;
    }

    /**
     * Uses request code -1, which is also the default setDefaultOption applies, so forward and
     * forwardForResult(path, -1) send the same request.
     */
    public void forward(String path) {
        forwardForResult(path, -1);
    }

    /**
     * The path is stored before setDefaultOption runs because the browserMode default is worked
     * out from it. The int is boxed here, so the requestCode null check never applies on this
     * path.
     */
    public void forwardForResult(String path, int requestCode) {
        this.path = path;
        this.requestCode = requestCode;

        setDefaultOption();

        Navigator.getInstance().forward(this);
    }

    /**
     * Sends the options already set on this object. path stays as a previous forward left it, or
     * null.
     */
    public void back() {
        setDefaultOption();

        Navigator.getInstance().back(this);
    }

    // -----------------------------
    // milestone 调用

    public void createMilestone() {
        // These five calls go straight to the activity manager from ApplicationContext and ignore
        // every option recorded on this Postman.
        ApplicationContext.getInstance().getActivityManager().createMilestone();
    }

    public void removeMilestone() {
        ApplicationContext.getInstance().getActivityManager().removeMilestone();
    }

    public void backToMilestone() {
        ApplicationContext.getInstance().getActivityManager().popToMilestone();
    }

    public void attachToRoot() {
        ApplicationContext.getInstance().getActivityManager().attachToRoot();
    }

    public void backToRoot() {
        ApplicationContext.getInstance().getActivityManager().popToRoot();
    }

    /**
     * Changes this object's fields in place. If the same Postman is reused, the defaults from the
     * first call stay, including a browserMode worked out from the first path.
     */
    private void setDefaultOption() {

        if (statusBarStyle == null) {
            statusBarStyle = StatusBarStyle.DARK;
        }

        if (statusBarMode == null) {
            statusBarMode = StatusBarMode.IMMERSIVE;
        }

        if (screenOrientation == null) {
            screenOrientation = ScreenOrientation.PORTRAIT;
        }

        if (protectionTime == null) {
            protectionTime = 500L;
        }

        if (requestCode == null) {
            requestCode = -1;
        }

        if (animated == null) {
            animated = true;
        }

        if (browserMode == null) {
            if (isWeb(path)) {
                browserMode = true;
            } else {
                browserMode = false;
            }
        }
    }

    public static boolean isWeex(String url) {
        boolean flag = false;
        if (!StringUtil.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String wxTpl = uri.getQueryParameter(WEEX_URL_PARAM);
            String path = StringUtil.nvl(uri.getPath());
            flag = (StringUtil.isNotEmpty(wxTpl) || path.endsWith(".js") || path.endsWith(".wx"));
        }
        return flag;
    }

    public static boolean isWeb(String url) {
        boolean flag = false;
        if (!isWeex(url) && !StringUtil.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String path = StringUtil.nvl(uri.getPath());
            flag = (url.startsWith("http://") || url.startsWith("https://") || path.endsWith(".html") || path.endsWith("htm"));
        }
        return flag;
    }


}
