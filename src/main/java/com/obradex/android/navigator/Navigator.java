/*
 * Routes navigation requests held in a Postman to a page through one shared Navigator. forward and
 * back first apply a debounce: a request is dropped when its protectionTime is positive and less
 * than that has passed since the last accepted forward or back, both of which stamp
 * mLatestForwardTime. forward then uses the context if it is an Activity, else the activity
 * manager's top activity, and sends Weex and Web URIs to the registered activity classes with the
 * same intent extras, and any other path to ARouter. With an activity, the launch carries a
 * requestCode and sets transitions; without one it is started from the plain context.
 */
package com.obradex.android.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obradex.android.basic.ApplicationContext;
import com.obradex.android.container.web.WebActivity;
import com.obradex.android.container.web.WebBrowserActivity;
import com.obradex.android.container.weex.WeexActivity;
import com.obradex.android.container.weex.WeexBrowserActivity;
import com.obradex.android.toolkit.utility.StringUtil;

import java.util.Set;

/**
 * 导航器
 */
public class Navigator {

    /**
     * Used only for the debug logs of exceptions swallowed by forward and back.
     */
    private final String TAG = "Navigator";

    /**
     * Weex URL 参数
     */
    public static final String WEEX_URL_PARAM = "_wx_tpl";

    /**
     * 最近一次跳转的时间
     */
    private long mLatestForwardTime;

    /**
     * Weex Activity类（可通过此变量对Activity进行替换）
     */
    private Class<? extends Activity> mWeexActivityClass = WeexActivity.class;

    /**
     * Web Activity类（可通过此变量对Activity进行替换）
     */
    private Class<? extends Activity> mWebActivityClass = WebActivity.class;

    /**
     * Weex浏览器Activity类（可通过此变量对Activity进行替换）
     */
    private Class<? extends Activity> mWeexBrowserActivityClass = WeexBrowserActivity.class;

    /**
     * Web浏览器Activity类（可通过此变量对Activity进行替换）
     */
    private Class<? extends Activity> mWebBrowserActivityClass = WebBrowserActivity.class;

    /**
     * 私有化构造方法
     */
    private Navigator() {
    }

    /**
     * Java initialises this holder, and so creates the single Navigator, on the first getInstance
     * call, and class initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        public static final Navigator sInstance = new Navigator();
    }

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static Navigator getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 从某个上下文环境跳转
     *
     * @param context 上下文环境
     * @return 邮递员
     */
    public static Postman from(Context context) {
        // A fresh Postman per call, carrying the context that forward and back later use to choose
        // an activity.
        return new Postman(context);
    }

    /**
     * 转发
     *
     * @param postman 邮递员
     */
    protected void forward(Postman postman) {
        try {
            // Debounce: with protectionTime 500 and the last accepted jump at 1000 ms, a call at
            // 1300 ms (300 < 500) is silently dropped and one at 1500 ms proceeds; zero or
            // negative protectionTime disables the check.
            if (postman.protectionTime <= 0 || System.currentTimeMillis() - mLatestForwardTime >= postman.protectionTime) {
                // Stamped before navigating, so a request that then throws still blocks the next
                // ones within the protection window.
                refreshLatestForwardTime();

                // A non-Activity context, such as the application, falls back to the top activity
                // the manager holds, so a request code and transitions can still be applied.
                Activity activity = (postman.context instanceof Activity)
                        ? (Activity) postman.context
                        : ApplicationContext.getInstance().getActivityManager().peek();
                if (activity != null) {
                    forwardWithActivity(postman, activity);
                } else {
                    // Reached only when the context is not an Activity and the manager holds none;
                    // requestCode and transition settings are not applied on this path.
                    forwardWithContext(postman);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed launch or a null field in the postman, is logged at
            // debug level and swallowed, so callers get no failure signal.
            Log.d(TAG, "forward", e);
        }
    }

    /**
     * 退回
     *
     * @param postman 邮递员
     */
    protected void back(Postman postman) {
        try {
            // Shares the forward timestamp, so a back right after a forward, or the reverse,
            // within protectionTime is also dropped.
            if (postman.protectionTime <= 0 || System.currentTimeMillis() - mLatestForwardTime >= postman.protectionTime) {
                refreshLatestForwardTime();

                Activity activity = (postman.context instanceof Activity)
                        ? (Activity) postman.context
                        : ApplicationContext.getInstance().getActivityManager().peek();
                if (activity != null) {
                    // Finishes the postman's activity, or the top one when the context is not an
                    // Activity.
                    activity.finish();

                    // The pop animation plays only when animated is set and the manager reports a
                    // previous activity; otherwise transitions are turned off with 0, 0.
                    Activity previousActivity = ApplicationContext.getInstance().getActivityManager().peekPrevious();
                    if (postman.animated && previousActivity != null) {
                        activity.overridePendingTransition(R.anim.com_obradex_android_navigator_activity_pop_enter,
                                R.anim.com_obradex_android_navigator_activity_pop_exit);
                    } else {
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "forward", e);
        }
    }

    /**
     * 通过上下文转发
     *
     * @param postman 邮递员
     */
    protected void forwardWithContext(Postman postman) {
        // Same Weex, Web and route split as forwardWithActivity, but launched with startActivity,
        // so no request code is sent and no transition is overridden.
        if (isWeex(postman.path)) {
            // The launched activity receives the rewritten URI: page?_wx_tpl=app/x.js&a=1 arrives
            // as app/x.js?a=1.
            String weexUri = getWeexUri(postman.path);
            Intent intent = new Intent();
            if (postman.browserMode) {
                intent.setClass(postman.context, getWeexBrowserActivityClass());
            } else {
                intent.setClass(postman.context, getWeexActivityClass());
            }
            intent.putExtra("__PARAM_KEY_TITLE", postman.title);
            intent.putExtra("__PARAM_KEY_URI", weexUri);
            intent.putExtra("__PARAM_KEY_DATA", postman.data);
            intent.putExtra("__PARAM_KEY_OPTION_ANIMATED", postman.animated);
            // Calling name() on a null statusBarMode, statusBarStyle or screenOrientation throws;
            // forward catches it, so the launch is skipped.
            intent.putExtra("__PARAM_KEY_OPTION_STATUS_BAR_MODE", postman.statusBarMode.name());
            intent.putExtra("__PARAM_KEY_OPTION_STATUS_BAR_STYLE", postman.statusBarStyle.name());
            intent.putExtra("__PARAM_KEY_OPTION_SCREEN_ORIENTATION", postman.screenOrientation.name());

            postman.context.startActivity(intent);
        } else if (isWeb(postman.path)) {
            String uri = postman.path;

            Intent intent = new Intent();
            if (postman.browserMode) {
                intent.setClass(postman.context, getWebBrowserActivityClass());
            } else {
                intent.setClass(postman.context, getWebActivityClass());
            }
            intent.putExtra("__PARAM_KEY_TITLE", postman.title);
            intent.putExtra("__PARAM_KEY_URI", uri);
            intent.putExtra("__PARAM_KEY_DATA", postman.data);
            intent.putExtra("__PARAM_KEY_OPTION_ANIMATED", postman.animated);
            intent.putExtra("__PARAM_KEY_OPTION_STATUS_BAR_MODE", postman.statusBarMode.name());
            intent.putExtra("__PARAM_KEY_OPTION_STATUS_BAR_STYLE", postman.statusBarStyle.name());
            intent.putExtra("__PARAM_KEY_OPTION_SCREEN_ORIENTATION", postman.screenOrientation.name());

            postman.context.startActivity(intent);
        } else {
            // Any path that is neither Weex nor Web goes to ARouter together with the postman's
            // bundle.
            ARouter.getInstance().build(postman.path).with(postman.bundle).navigation(postman.context);
        }
    }

    /**
     * 通过Activity转发
     *
     * @param postman  邮递员
     * @param activity 当前页面
     */
    protected void forwardWithActivity(Postman postman, Activity activity) {
        // Browser mode picks the browser activity class; the extras put here match
        // forwardWithContext, so a key changed here must change there too.
        if (isWeex(postman.path)) {
            String weexUri = getWeexUri(postman.path);
            Intent intent = new Intent();
            if (postman.browserMode) {
                intent.setClass(postman.context, getWeexBrowserActivityClass());
            } else {
                intent.setClass(postman.context, getWeexActivityClass());
            }
            intent.putExtra("__PARAM_KEY_TITLE", postman.title);
            intent.putExtra("__PARAM_KEY_URI", weexUri);
            intent.putExtra("__PARAM_KEY_DATA", postman.data);
            intent.putExtra("__PARAM_KEY_OPTION_ANIMATED", postman.animated);
            intent.putExtra("__PARAM_KEY_OPTION_STATUS_BAR_MODE", postman.statusBarMode.name());
            intent.putExtra("__PARAM_KEY_OPTION_STATUS_BAR_STYLE", postman.statusBarStyle.name());
            intent.putExtra("__PARAM_KEY_OPTION_SCREEN_ORIENTATION", postman.screenOrientation.name());

            // Launched for a result, so the calling activity's onActivityResult receives
            // postman.requestCode.
            activity.startActivityForResult(intent, postman.requestCode);

            // For Weex and Web pages the push animation plays only in browser mode with animated
            // set; non-browser launches always get 0, 0 transitions whatever animated says.
            if (postman.browserMode) {
                if (postman.animated) {
                    activity.overridePendingTransition(R.anim.com_obradex_android_navigator_activity_push_enter,
                            R.anim.com_obradex_android_navigator_activity_push_exit);
                } else {
                    activity.overridePendingTransition(0, 0);
                }
            } else {
                activity.overridePendingTransition(0, 0);
            }
        } else if (isWeb(postman.path)) {
            // Web URIs are passed through unchanged, unlike Weex ones.
            String uri = postman.path;

            Intent intent = new Intent();
            if (postman.browserMode) {
                intent.setClass(postman.context, getWebBrowserActivityClass());
            } else {
                intent.setClass(postman.context, getWebActivityClass());
            }
            intent.putExtra("__PARAM_KEY_TITLE", postman.title);
            intent.putExtra("__PARAM_KEY_URI", uri);
            intent.putExtra("__PARAM_KEY_DATA", postman.data);
            intent.putExtra("__PARAM_KEY_OPTION_ANIMATED", postman.animated);
            intent.putExtra("__PARAM_KEY_OPTION_STATUS_BAR_MODE", postman.statusBarMode.name());
            intent.putExtra("__PARAM_KEY_OPTION_STATUS_BAR_STYLE", postman.statusBarStyle.name());
            intent.putExtra("__PARAM_KEY_OPTION_SCREEN_ORIENTATION", postman.screenOrientation.name());

            activity.startActivityForResult(intent, postman.requestCode);

            if (postman.browserMode) {
                if (postman.animated) {
                    activity.overridePendingTransition(R.anim.com_obradex_android_navigator_activity_push_enter,
                            R.anim.com_obradex_android_navigator_activity_push_exit);
                } else {
                    activity.overridePendingTransition(0, 0);
                }
            } else {
                activity.overridePendingTransition(0, 0);
            }
        } else {
            // For ARouter routes only animated decides the transition; browser mode plays no part.
            ARouter.getInstance().build(postman.path).with(postman.bundle).navigation(activity, postman.requestCode);

            if (postman.animated) {
                activity.overridePendingTransition(R.anim.com_obradex_android_navigator_activity_push_enter,
                        R.anim.com_obradex_android_navigator_activity_push_exit);
            } else {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * 刷新最近一次跳转的时间
     */
    private void refreshLatestForwardTime() {
        // Wall-clock milliseconds, so a change of the device clock can lengthen or shorten the
        // protection window.
        mLatestForwardTime = System.currentTimeMillis();
    }

    /**
     * 注册Weex页面Activity类
     *
     * @param activityClass Weex页面Activity类
     */
    public void registerWeexActivity(Class<? extends Activity> activityClass) {
        // Takes effect on the next forward; activities already launched are unaffected.
        mWeexActivityClass = activityClass;
    }

    /**
     * 注册Web页面Activity类
     *
     * @param activityClass Web页面Activity类
     */
    public void registerWebActivity(Class<? extends Activity> activityClass) {
        mWebActivityClass = activityClass;
    }

    /**
     * 注册Weex浏览器Activity类
     *
     * @param activityClass Weex浏览器Activity类
     */
    public void registerWeexBrowserActivity(Class<? extends Activity> activityClass) {
        mWeexBrowserActivityClass = activityClass;
    }

    /**
     * 注册Web浏览器Activity类
     *
     * @param activityClass Web浏览器Activity类
     */
    public void registerWebBrowserActivity(Class<? extends Activity> activityClass) {
        mWebBrowserActivityClass = activityClass;
    }

    /**
     * 返回Weex页面Activity类
     *
     * @return Weex页面Activity类
     */
    public Class<? extends Activity> getWeexActivityClass() {
        return mWeexActivityClass;
    }

    /**
     * 返回Web页面Activity类
     *
     * @return Web页面Activity类
     */
    public Class<? extends Activity> getWebActivityClass() {
        return mWebActivityClass;
    }

    /**
     * 返回Weex浏览器Activity类
     *
     * @return Weex浏览器Activity类
     */
    public Class<? extends Activity> getWeexBrowserActivityClass() {
        return mWeexBrowserActivityClass;
    }

    /**
     * 返回Web浏览器Activity类
     *
     * @return Web浏览器Activity类
     */
    public Class<? extends Activity> getWebBrowserActivityClass() {
        return mWebBrowserActivityClass;
    }

    /**
     * 判断是不是Weex页面
     *
     * @param uri Uri链接
     * @return true - Weex，false - 非Weex
     */
    public static boolean isWeex(String uri) {
        boolean ret = false;

        // Same rule as ContainerHelper.isWeex: a non-empty _wx_tpl query value, or a path ending
        // in .js or .wx, so app/index.wx is Weex.
        if (!StringUtil.isEmpty(uri)) {
            Uri pageUri = Uri.parse(uri);
            String param = pageUri.getQueryParameter(WEEX_URL_PARAM);
            String path = StringUtil.nvl(pageUri.getPath());

            if (StringUtil.isNotEmpty(param) || path.endsWith(".js") || path.endsWith(".wx")) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * 判断是不是Web页面
     *
     * @param uri Uri链接
     * @return true - Web，false - 非Web
     */
    public static boolean isWeb(String uri) {
        boolean ret = false;

        //不是Weex页面且字符串不为空
        if (!isWeex(uri) && !StringUtil.isEmpty(uri)) {
            Uri pageUri = Uri.parse(uri);
            String path = StringUtil.nvl(pageUri.getPath());

            // A bare route such as /user/home matches none of these tests, so the forward methods
            // send it to ARouter.
            if (uri.startsWith("http://") || uri.startsWith("https://") || path.endsWith(".html") || path.endsWith("htm")) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * 将Uri转换为Weex专用的
     *
     * @param uri 带Weex参数的Uri
     * @return Weex专用的Uri
     */
    public static String getWeexUri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Uri u = Uri.parse(uri);

            String wxPath = u.getQueryParameter(WEEX_URL_PARAM);
            // Without a non-empty _wx_tpl value the input is returned as is, so URIs classed as
            // Weex only by a .js or .wx path pass through unchanged.
            if (!TextUtils.isEmpty(wxPath)) {
                Uri wu = Uri.parse(wxPath);
                Uri.Builder builder = wu.buildUpon();

                // 设置其他参数
                Set<String> names = u.getQueryParameterNames();
                if (names != null && names.size() > 0) {
                    for (String name : names) {
                        if (!WEEX_URL_PARAM.equals(name)) {
                            // Each remaining name is appended once with its first value, after any
                            // query already inside the _wx_tpl value.
                            builder.appendQueryParameter(name, u.getQueryParameter(name));
                        }
                    }
                }

                // 返回构造的Uri
                uri = builder.toString();
            }
        }

        return uri;
    }
}
