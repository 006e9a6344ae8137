/*
 * Base activity that hosts a single Container for one page. onCreate reads the title, uri, data
 * and option extras from the launching intent, applies orientation and status bar settings, makes
 * the window translucent, installs a full-screen FrameLayout and asks the subclass for the
 * container, keeping that layout invisible. When the container reports creation through the
 * listener callbacks, the layout is shown and push animations run on it and on the previous
 * activity. Once they finish, the window turns opaque with a white background. Back presses,
 * activity results and the saved container id pass through to the container, and finish applies
 * the pop transition.
 */
package com.obradex.android.container.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.obradex.android.basic.ApplicationContext;
import com.obradex.android.container.core.constant.ScreenOrientation;
import com.obradex.android.container.core.constant.StatusBarMode;
import com.obradex.android.container.core.constant.StatusBarStyle;
import com.obradex.android.container.core.helper.DeviceHelper;

/**
 * 承载容器的Activity基类
 * 跳转传参通过intent携带(PARAM_KEY_TITLE/URI/DATA及各选项参数)
 * 子类通过onCreateContainer创建页面容器
 */
public abstract class ContainerActivity extends AppCompatActivity implements ContainerLifecycleListener {
    /**
     * 参数键：Title
     */
    public static final String PARAM_KEY_TITLE = "__PARAM_KEY_TITLE";
    /**
     * 参数键：Data数据字符
     */
    public static final String PARAM_KEY_DATA = "__PARAM_KEY_DATA";
    /**
     * Uri行为地址字符
     */
    public static final String PARAM_KEY_URI = "__PARAM_KEY_URI";
    /**
     Activity动画
     */
    public static final String PARAM_KEY_OPTION_ANIMATED = "__PARAM_KEY_OPTION_ANIMATED";
    /**
     * 状态栏样式参数键
     */
    public static final String PARAM_KEY_OPTION_STATUS_BAR_STYLE = "__PARAM_KEY_OPTION_STATUS_BAR_STYLE";
    /**
     * 状态栏模式参数键
     */
    public static final String PARAM_KEY_OPTION_STATUS_BAR_MODE = "__PARAM_KEY_OPTION_STATUS_BAR_MODE";

    /**
     * 屏幕方向参数键
     */
    public static final String PARAM_KEY_OPTION_SCREEN_ORIENTATION = "__PARAM_KEY_OPTION_SCREEN_ORIENTATION";
    /**
     * 整个页面容器界面层
     */
    protected FrameLayout mContentLayout;
    /**
     * 跳转过程中携带的Title参数
     */
    protected String mTitle;
    /**
     * 跳转过程中携带的Uri参数
     */
    protected String mUri;
    /**
     * 跳转过程中携带的Data参数
     */
    protected String mData;
    /**
     * Activity跳转动画是否需要执行
     */
    protected Boolean mAnimated = false;
    /**
     * 状态栏的默认样式
     */
    protected StatusBarStyle mStatusBarStyle;
    /**
     * 状态栏模式
     */
    protected StatusBarMode mStatusBarMode;

    /**
     * Activity屏幕方向
     */
    protected ScreenOrientation mScreenOrientation;
    /**
     * 当前是否已经被销毁了
     */
    protected boolean mDestroyed;

    /**
     * 主线程Handler，用于延迟执行回调
     */
    protected Handler mHandler;
    /**
     * Bundle key under which onSaveInstanceState stores the container id; onCreateContainer
     * receives the same Bundle on recreation, so anything reading the id back must use this key.
     */
    protected final String STORE_KEY_SAVED_CONTAINER_ID = "STORE_KEY_SAVED_CONTAINER_ID";
    /**
     * 当前默认显示的container
     */
    protected Container mContainer;
    /**
     * Evaluated per instance through getClass(), so log lines carry the concrete subclass name
     * rather than ContainerActivity.
     */
    protected final String TAG = this.getClass().getSimpleName();

    //------------------------Activity基本类生命周期methods------------------------//
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Reset first so that delayed animation callbacks see a live activity; onDestroy sets it
        // back to true.
        mDestroyed = false;
        // Bound to the main looper so the delayed push-complete callback runs on the UI thread,
        // where window and view changes are allowed.
        mHandler = new Handler(Looper.getMainLooper());
        super.onCreate(savedInstanceState);

        //参数解析
        mTitle = getIntent().getStringExtra(PARAM_KEY_TITLE);
        mUri = getIntent().getStringExtra(PARAM_KEY_URI);
        mData = getIntent().getStringExtra(PARAM_KEY_DATA);
        // A missing extra means animated, because the default here is true; this replaces the
        // field initializer of false.
        mAnimated = getIntent().getBooleanExtra(PARAM_KEY_OPTION_ANIMATED, true);

        // Each option falls back to a fixed default when its extra is absent or matches no
        // constant: IMMERSIVE mode, DARK style and PORTRAIT orientation. These non-null defaults
        // keep the switch statements below from ever receiving null.
        mStatusBarMode = StatusBarMode
                .valueOfNameOrTag(getIntent().getStringExtra(PARAM_KEY_OPTION_STATUS_BAR_MODE),
                                  StatusBarMode.IMMERSIVE);
        mStatusBarStyle = StatusBarStyle
                .valueOfNameOrTag(getIntent().getStringExtra(PARAM_KEY_OPTION_STATUS_BAR_STYLE),
                                  StatusBarStyle.DARK);
        mScreenOrientation = ScreenOrientation
                .valueOfNameOrTag(getIntent().getStringExtra(PARAM_KEY_OPTION_SCREEN_ORIENTATION),
                                  ScreenOrientation.PORTRAIT);
        // Orientation is requested before the window is made translucent. On API 26 the
        // setRequestedOrientation override turns the window opaque for fixed orientations such as
        // PORTRAIT, and the next call makes it translucent again.
        setScreenOrientation();

        convertActivityToTranslucent();
        // Window features must be requested before setContentView, which is called further down,
        // so this call has to stay above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//将Activity设置为无标题模式
        setStatusBarMode();
        // A hidden status bar gets no light or dark style; only NORMAL and IMMERSIVE reach
        // setStatusBarStyle.
        if (!StatusBarMode.HIDDEN.equals(mStatusBarMode)) {
            setStatusBarStyle();
        }

        //设置根容器
        mContentLayout = new FrameLayout(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                   ViewGroup.LayoutParams.MATCH_PARENT);
        mContentLayout.setLayoutParams(params);

        // A fixed resource id gives the root layout a stable identity, which Android view state
        // saving and subclasses can refer to.
        mContentLayout.setId(R.id.com_obradex_android_container_core_container_activity_fragment);
        setContentView(mContentLayout);

        //创建页面容器
        mContainer = onCreateContainer(savedInstanceState);
        // The container is built while the root stays invisible; it becomes visible only in
        // executePushAnimation, after the container reports creation.
        mContentLayout.setVisibility(View.INVISIBLE);
    }

    //设置屏幕方向
    protected void setScreenOrientation() {
        // mScreenOrientation is never null here because onCreate parses it with a non-null
        // default, and the default branch maps any other value to BEHIND, the same as the BEHIND
        // case.
        switch (mScreenOrientation) {
            case PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case REVERSE_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case REVERSE_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case SENSOR:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            case BEHIND:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
                break;
        }
    }

    /**
     * 用户按下返回按键，在容器层拦截，如果容器不处理则交给系统处理
     */
    @Override
    public void onBackPressed() {
        //容器优先处理
        if (!mContainer.onBackPressed()) {
            // Reached only when the container returns false, meaning it did not consume the event.
            // The default behaviour normally ends in finish(), which applies the pop transition.
            super.onBackPressed();
        }
    }

    /**
     * Android honours overridePendingTransition only right after startActivity or finish, so the
     * pop animation is applied after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        executePopAnimation();
    }

    /**
     * 设置状态栏样式
     */
    protected void setStatusBarStyle() {
        // Any style other than LIGHT, including the default branch, gets the dark adjustment.
        switch (mStatusBarStyle) {
            case DARK:
                DeviceHelper.adjustDarkStatusBar(this);
                break;
            case LIGHT:
                DeviceHelper.adjustLightStatusBar(this);
                break;
            default:
                DeviceHelper.adjustDarkStatusBar(this);
                break;
        }
    }

    /**
     * 设置状态栏模式：隐藏、沉浸模式、默认模式
     */
    protected void setStatusBarMode() {
        // The default branch treats any unrecognised mode like NORMAL.
        switch (mStatusBarMode) {
            case NORMAL:
                DeviceHelper.setNormalStatusBar(this);
                break;
            case IMMERSIVE:
                DeviceHelper.setImmersiveStatusBar(this);
                break;
            case HIDDEN:
                DeviceHelper.setHiddenStatusBar(this);
                break;
            default:
                DeviceHelper.setNormalStatusBar(this);
                break;
        }
    }

    /**
     * Runs once the container exists. It shows the root layout, then either starts both push
     * animations and defers completion to a delayed callback, or completes at once when animation
     * is off. It does nothing after onDestroy.
     */
    protected void executePushAnimation() {
        if (!mDestroyed) {
            mContentLayout.setVisibility(View.VISIBLE);
            if (mAnimated) {
                executePushEnterAnimation();
                executePushExitAnimation();
            } else {
                executePushAnimationComplete();
            }
        }
    }

    /**
     * Completion is scheduled on the handler, not through an animation listener. The delay is the
     * animation duration plus 200 ms, so a 300 ms enter animation removes translucency 500 ms
     * after posting. The post comes just before startAnimation, so both start at nearly the same
     * moment.
     */
    protected void executePushEnterAnimation() {
        Animation enterAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                                                                R.anim.com_obradex_android_container_core_activity_push_enter);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executePushAnimationComplete();
            }
            //动画结束后再延迟200毫秒取消透明
        }, enterAnimation.getDuration() + 200);
        mContentLayout.startAnimation(enterAnimation);
    }

    /**
     * 入栈时对上一个Activity的内容执行退出动画
     */
    protected void executePushExitAnimation() {
        // peekPrevious supplies the activity beneath this one; when there is none, or its content
        // view is not found, no exit animation runs.
        Activity snapActivity = ApplicationContext.getInstance().getActivityManager().peekPrevious();
        if (snapActivity != null) {
            View snapContent = snapActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (snapContent != null) {
                Animation exitAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                                                                       R.anim.com_obradex_android_container_core_activity_push_exit);
                // Only a positive duration is stretched, so 300 ms becomes 500 ms, matching the
                // extra 200 ms in the enter delay; a zero duration stays zero.
                long lFinalTime = exitAnimation.getDuration();
                if (lFinalTime > 0) {
                    //动画时长延长200毫秒
                    exitAnimation.setDuration(lFinalTime + 200);
                }
                snapContent.startAnimation(exitAnimation);
            }
        }
    }

    /**
     * Animated pages use the container pop animations; otherwise both ids are 0, which tells
     * Android to show no transition.
     */
    protected void executePopAnimation() {
        if (mAnimated) {
            overridePendingTransition(R.anim.com_obradex_android_container_core_activity_pop_enter,
                                      R.anim.com_obradex_android_container_core_activity_pop_exit);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    //入栈动画结束
    protected void executePushAnimationComplete() {
        // Guarded because the delayed callback from executePushEnterAnimation can fire after
        // onDestroy. It is also called directly when animation is off or container creation fails.
        if (!mDestroyed) {
            convertActivityFromTranslucent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy(). Pending handler callbacks are not removed; the checks of
        // this flag make them do nothing.
        mDestroyed = true;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 仅在Android 8.0 (API 26)上处理
        if (Build.VERSION.SDK_INT == 26) {
            // Only on API 26 exactly, any orientation other than UNSPECIFIED or BEHIND first turns
            // the window opaque before the request reaches the framework. On every other API level
            // the request passes straight through.
            switch (requestedOrientation) {
                // 这两个方向值保持透明状态
                case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
                case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
                    break;
                default:
                    // 其他方向先取消透明
                    convertActivityFromTranslucent();
                    break;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    protected void convertActivityFromTranslucent() {
        // Counterpart of convertActivityToTranslucent. After the helper call, the white background
        // covers the area where the previous activity showed through.
        DeviceHelper.convertActivityFromTranslucent(this);
        //将activity的背景色重置为白色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    protected void convertActivityToTranslucent() {
        DeviceHelper.convertActivityToTranslucent(this);
        // 将activity的背景色设为透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //------------------------container模块初始销毁过程监听的生命周期methods------------------------//
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The id is stored only when a container exists and its id is non-empty; super runs
        // afterwards, and on recreation the Bundle is handed to onCreateContainer.
        if (mContainer != null && !TextUtils.isEmpty(mContainer.getContainerId())) {
            outState.putString(STORE_KEY_SAVED_CONTAINER_ID, mContainer.getContainerId());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onContainerCreated(String containerId) {
        Log.d(TAG, String.format("onContainerCreated %s", containerId));
        // Successful creation is what reveals the page and starts the push animations.
        executePushAnimation();
    }

    @Override
    public void onContainerCreatedFailure(String containerId, String description) {
        // On failure the window is still made opaque so the page does not stay translucent, but no
        // push animation runs.
        executePushAnimationComplete();
        Log.d(TAG, String.format("onContainerCreatedFailure %s %s", containerId, description));
    }

    @Override
    public void onContainerErrorOccurred(String containerId, String description) {
        Log.d(TAG, String.format("onContainerErrorOccurred %s %s", containerId, description));
    }

    @Override
    public void onContainerDestroyed(String containerId) {
        Log.d(TAG, String.format("onContainerDestroyed %s", containerId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the framework's own handling, and skipped when onCreateContainer
        // returned null.
        if (mContainer != null) {
            mContainer.onActivityResult(requestCode, resultCode, data);
        }
    }

    //------------------------container模块对外提供方法------------------------//

    /**
     * 创建当前页面的容器
     */
    protected abstract Container onCreateContainer(@Nullable Bundle savedInstanceState);
}
//------------------------完结------------------------------------//
