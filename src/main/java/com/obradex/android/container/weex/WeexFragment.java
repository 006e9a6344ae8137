/*
 * Renders a Weex page from a bundle URL inside a fragment and reports the outcome to a container
 * lifecycle listener. onCreate makes the WXSDKInstance and registers this fragment as its render
 * listener. onCreateView returns a focusable full-size FrameLayout and posts a task that reads the
 * layout's measured size, builds a viewport from that size, the screen metrics and the bounds, and
 * calls renderByUrl. The SDK calls back with the root view, which replaces the layout's children,
 * and with success or exceptions, which become created, created-failure or error events. onDestroy
 * blocks pending rendering and tears the instance down.
 */
package com.obradex.android.container.weex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obradex.android.container.core.Bound;
import com.obradex.android.container.core.ContainerLifecycleListener;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@NBSInstrumented
public class WeexFragment extends Fragment implements IWXRenderListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Null before onCreate and after onDestroy. Every use outside renderWeex checks it, and
     * renderWeex is held back by mDestroyed over the same span.
     */
    protected WXSDKInstance mWXSDKInstance;
    /**
     * Created in onCreateView; it parents the Weex root view and supplies the size the viewport is
     * built from.
     */
    protected FrameLayout mContainerLayout;
    protected View mContentView;
    /**
     * Debug overlay inflated on the first exception in a debuggable build and reused for later
     * ones.
     */
    protected View mDebugView;

    private String mContainerId;
    private String mUri;
    private String mData;
    private Bound mBound;
    private ContainerLifecycleListener mLifecycleListener;

    private final String TAG = "WeexFragment";
    /**
     * Cleared when a render starts and set when onRenderSuccess arrives; onException uses it to
     * tell a failed load from a later runtime error.
     */
    boolean mRenderComplete = false;
    /**
     * Set in onDestroy so a render still queued on the layout, or a late exception, does no work.
     */
    boolean mDestroyed = false;
    /**
     * Measured size of mContainerLayout in px, read just before each render; both stay 0 until
     * then.
     */
    private int mContentWidth;
    private int mContentHeight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Replaces any earlier instance, so only one instance is bound to this fragment at a time.
        createWeexInstance();
        mRenderComplete = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        mContainerLayout = new FrameLayout(getActivity());
        mContainerLayout.setLayoutParams(lp);
        mContainerLayout.setFocusable(true);
        mContainerLayout.setFocusableInTouchMode(true);

        // The new layout has not been measured yet, so rendering is deferred to a posted task.
        startRender();
        FrameLayout mContainerLayout1 = mContainerLayout;
        // Ends the trace opened in onCreate, so it spans creation through view creation.
        NBSTraceEngine.exitMethod();
        return mContainerLayout1;
    }

    protected void destroyWeexInstance() {
        if (mWXSDKInstance != null) {
            // Unregistering before destroy keeps a callback fired during teardown from reaching
            // this fragment.
            mWXSDKInstance.registerRenderListener(null);
            mWXSDKInstance.destroy();
            mWXSDKInstance = null;
        }
    }

    protected void createWeexInstance() {
        // Destroying first stops the old instance from calling back into this fragment once it has
        // been replaced.
        destroyWeexInstance();
        mWXSDKInstance = new WXSDKInstance(getActivity());
        mWXSDKInstance.registerRenderListener(this);
    }

    private void renderWeex() {
        // A posted render can run after onDestroy, when the instance is already null, so this
        // guard prevents a call on it.
        if (mDestroyed) {
            return;
        }
        mRenderComplete = false;
        Viewport viewport = createViewport();
        Map<String, Object> options = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("locale", getAppLocale());
        HashMap<String, Object> wxOptions = new HashMap<>();
        // The options end up as {bundleUrl: mUri, muweex: {viewport, env: {locale: {language,
        // region}}}}.
        options.put("bundleUrl", mUri);

        wxOptions.put("viewport", viewport);
        wxOptions.put("env", param);
        options.put("muweex", wxOptions);

        // The page name is the fixed string WeexFragment, and the JSON from initData is the
        // initial data.
        mWXSDKInstance.renderByUrl("WeexFragment", mUri, options, initData(), WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * mData under "param_" as JSON: object JSON becomes a map, array JSON a list, and anything
     * else, null included, is passed as is. For example {"a":1} gives {"param_":{"a":1}} and abc
     * gives {"param_":"abc"}.
     */
    private String initData() {
        Map<String, Object> renderData = new HashMap<>();
        if (JsonUtil.isJsonObject(mData)) {
            renderData.put("param_", JsonUtil.parseBean(mData, HashMap.class));
        }
        else if (JsonUtil.isJsonArray(mData)) {
            renderData.put("param_", JsonUtil.parseBean(mData, ArrayList.class));
        }
        else {
            renderData.put("param_", mData);
        }
        return JsonUtil.parseJson(renderData);
    }

    /**
     * Logical width = widthPixels / xdpi × 750 / sqrt(4.7² / (1 + 1.7786…²)); the root is about
     * 2.303. A 1080 px screen at 480 xdpi gives 2.25 × 750 / 2.303 ≈ 733, so rpxPerPx ≈ 0.678.
     * That factor scales the layout size, the screen height and the bounds below.
     */
    public Viewport createViewport() {
        // A null bound counts as a default Bound.
        Bound bound = mBound == null ? new Bound() : mBound;
        Display display = ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics, from API 17, includes system decorations such as the navigation bar;
        // older releases fall back to getMetrics.
        if (Build.VERSION.SDK_INT >= 17){
            display.getRealMetrics(dm);
        }else {
            display.getMetrics(dm);
        }
        // px
        final int deviceWidth = mContentWidth;
        // If the layout was never measured, width 0 makes the viewport width 0 and its height 0.0
        // / 0.0, which is NaN and casts to 0.
        final int deviceHeight = mContentHeight;

        final double DESIGN_VIEWPORT_PHYSICAL_SIZE_WIDTH_IN = 4.7f;
        final double DEVICE_WIDTH_IN = Math.pow(DESIGN_VIEWPORT_PHYSICAL_SIZE_WIDTH_IN, 2) / (1 + Math.pow(1.7786666666666666, 2));
        final double DEVICE_LANDSCAPE_PHYSICAL_SIZE_WIDTH_IN = Math.sqrt(DEVICE_WIDTH_IN);
        final double DESIGN_VIEWPORT_LOGICAL_WIDTH_DP = 750;
        final int DEVICE_LANDSCAPE_WIDTH = dm.widthPixels
                , DEVICE_LANDSCAPE_HEIGHT = dm.heightPixels;
        // xdpi is a float, so the width in inches is not truncated.
        final double DEVICE_LANDSCAPE_LOGICAL_WIDTH_DP = (dm.widthPixels / dm.xdpi) * DESIGN_VIEWPORT_LOGICAL_WIDTH_DP / DEVICE_LANDSCAPE_PHYSICAL_SIZE_WIDTH_IN;

        // The measured width times rpxPerPx: with the example, a 1080 px layout becomes about 733
        // and a 540 px one about 366.
        double deviceViewportWidth = deviceWidth * DEVICE_LANDSCAPE_LOGICAL_WIDTH_DP / DEVICE_LANDSCAPE_WIDTH;
        final double rpxPerPx = DEVICE_LANDSCAPE_LOGICAL_WIDTH_DP / DEVICE_LANDSCAPE_WIDTH;
        // Bounds are multiplied by rpxPerPx, so they are taken as px. A top of 60 px becomes 60 ×
        // 0.678 ≈ 40.7, and the int cast below makes it 40.
        final double rpxToDpRepairPaddingTop = bound.getTop() * rpxPerPx;
        final double rpxToDpRepairPaddingBottom = bound.getBottom() * rpxPerPx;
        final double rpxToDpRepairPaddingLeft = bound.getLeft() * rpxPerPx;
        final double rpxToDpRepairPaddingRight = bound.getRight() * rpxPerPx;

        Viewport viewport = new Viewport();
        viewport.setVirtualWidth((int) DEVICE_LANDSCAPE_LOGICAL_WIDTH_DP);
        // Keeps the screen's aspect ratio: a 1920 px height gives 1920 × 0.678 ≈ 1302 for the
        // example screen.
        viewport.setVirtualHeight((int) (DEVICE_LANDSCAPE_HEIGHT * DEVICE_LANDSCAPE_LOGICAL_WIDTH_DP / DEVICE_LANDSCAPE_WIDTH));
        viewport.setWidth((int) deviceViewportWidth);
        // Works out to deviceHeight × rpxPerPx; the int casts truncate toward zero.
        viewport.setHeight((int) (deviceHeight * deviceViewportWidth / deviceWidth));
        viewport.setPaddingLeft((int) rpxToDpRepairPaddingLeft);
        viewport.setPaddingTop((int) rpxToDpRepairPaddingTop);
        viewport.setPaddingRight((int) rpxToDpRepairPaddingRight);
        viewport.setPaddingBottom((int) rpxToDpRepairPaddingBottom);

        return viewport;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        Log.d(TAG, "onViewCreated");
        // Each new root view replaces whatever the layout holds, including an earlier render's
        // view.
        mContentView = view;
        if (mContainerLayout != null) {
            mContainerLayout.removeAllViews();
            mContainerLayout.addView(mContentView);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        Log.d(TAG, "onRenderSuccess");
        mRenderComplete = true;

        if (mLifecycleListener != null) {
            // Reported on each successful render, so a view recreated by the fragment manager,
            // which posts a new render, reports created again.
            mLifecycleListener.onContainerCreated(mContainerId);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        Log.d(TAG, "onRefreshSuccess");
    }

    @Override
    public void onException(WXSDKInstance instance, final String errCode, final String msg) {
        String message = String.format("IWXRenderListener onException \t %s \t %s", errCode, msg);
        Log.d(TAG, message);
        // Shown before the listener is told, and only in debuggable builds.
        showDebugView(message);

        if (mLifecycleListener != null) {
            // Before the first success this counts as a failed load; afterwards it is an error in
            // a page already shown.
            if (!mRenderComplete) {
                mLifecycleListener.onContainerCreatedFailure(mContainerId, message);
            }
            else {
                mLifecycleListener.onContainerErrorOccurred(mContainerId, message);
            }
        }
    }

    public void refresh() {
        if (mWXSDKInstance != null) {
            // Sends the current mData again, so setData followed by refresh passes new data; mUri
            // and the bounds are read only by renderWeex.
            mWXSDKInstance.refreshInstance(initData());
        }
    }

    /**
     * Returns {language, region} from the app configuration, falling back to the default locale
     * and then to simplified Chinese. A locale with no country gives an empty region.
     */
    private Map<String, String> getAppLocale() {
        Locale locale = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//使用APP的locale，Android N 后才能用
                // Only the first configured locale is used.
                locale = getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = getResources().getConfiguration().locale;
            }
            if (locale == null) {
                locale = Locale.getDefault();//使用系统默认语言
                Log.w(TAG, "getAppLocale：没有取到APP Locale，使用系统默认语言");
            }
            if (locale == null) {
                locale = Locale.SIMPLIFIED_CHINESE;
                Log.w(TAG, "getAppLocale：没有取到APP Locale 和系统Locale，使用SIMPLIFIED_CHINESE");
            }


        Map<String, String> param = new HashMap<String, String>();
        param.put("language", locale.getLanguage());
        param.put("region", locale.getCountry());

        return param;
    }

    private void startRender() {
        // post runs this later on the main thread, after the layout is attached; a zero size is
        // still possible and createViewport handles it.
        mContainerLayout.post(new Runnable() {
            @Override
            public void run() {
                mContentWidth = mContainerLayout.getMeasuredWidth();
                mContentHeight = mContainerLayout.getMeasuredHeight();
                renderWeex();
            }
        });
    }

    /**
     * These setters only store values, which take effect at the next render or refresh rather than
     * immediately.
     */
    public void setUri(String uri) {
        this.mUri = uri;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setBound(Bound bound) {
        this.mBound = bound;
    }

    public void setContainerId(String containerId) {
        this.mContainerId = containerId;
    }

    /**
     * A new listener receives all later events, including onContainerDestroyed.
     */
    public void setLifecycleListener(ContainerLifecycleListener lifecycleListener) {
        this.mLifecycleListener = lifecycleListener;
    }

    private void showDebugView(String message) {
        // Anything thrown while building the overlay, such as a null activity, is logged so error
        // reporting continues.
        try {
            if (!mDestroyed && isDebug()) {
                if (mDebugView == null) {
                    // Added to the activity's content root, not this fragment's layout, so it
                    // covers the whole content area.
                    ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                    mDebugView = LayoutInflater.from(getActivity()).inflate(R.layout.com_obradex_android_container_weex_debug_view, rootView, false);
                    rootView.addView(mDebugView);
                    Button btnDebugClose = (Button) mDebugView.findViewById(R.id.btn_debug_close);
                    btnDebugClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            // Close only hides the overlay; the next exception shows it again with
                            // the new message.
                            mDebugView.setVisibility(View.GONE);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                String txtMsg = mUri + "\n\n" + message;
                TextView txtDebugInfo = (TextView) mDebugView.findViewById(R.id.txt_debug_info);
                txtDebugInfo.setText(txtMsg);
                mDebugView.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            Log.w(TAG, "showDebugView", e);
        }
    }

    private boolean isDebug() {
        boolean isDebug = false;
        try {
            ApplicationInfo appInfo = getContext().getApplicationInfo();
            // Follows the app's debuggable flag; any failure reading it counts as not debug.
            isDebug = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        catch (Exception e) {
            Log.w(TAG, "isDebug", e);
        }
        return isDebug;
    }

    // ------------------------------------------------------------------------ Fragment
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityCreate();
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStart();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(),isVisible());
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before teardown so a render task still posted on the layout returns without touching
        // the instance.
        mDestroyed = true;
        if (mWXSDKInstance != null) {
            // The instance gets its destroy lifecycle call before destroyWeexInstance unregisters
            // and releases it.
            mWXSDKInstance.onActivityDestroy();
        }
        destroyWeexInstance();
        if (mLifecycleListener != null) {
            // Reported after the instance is gone, including when WeexContainer.Creator.destroy
            // removed the fragment.
            mLifecycleListener.onContainerDestroyed(mContainerId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean onBackPressed() {
        return mWXSDKInstance != null ? mWXSDKInstance.onBackPressed() : false;
    }
}
