/*
 * Shows a web page in a WVUCWebView, which it builds and loads inside onCreateView. It reports the
 * outcome to a ContainerLifecycleListener, keyed by the container ID. WebContainer sets the ID,
 * URI and listener before the fragment is created. The web view client marks errors in mHasError,
 * and onPageFinished turns that flag into a failed or created callback. Each error is also logged
 * and passed to the listener, and in debuggable apps it appears in an overlay added to the
 * activity's content view. onBackPressed and refresh act on the web view. onDestroy destroys the
 * view and reports the container destroyed.
 */
package com.obradex.android.container.web;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obradex.android.container.core.Bound;
import com.obradex.android.container.core.ContainerLifecycleListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.uc.webview.export.WebView;

/**
 * 使用 WindVane 的 Fragment
 */
@NBSInstrumented
public class WebFragment extends Fragment {

    public NBSTraceUnit _nbs_trace;

    final String TAG = this.getClass().getSimpleName();

    private WVUCWebView mWebView;

    private String mContainerId;

    private String mUri;

    private String mData;

    private Bound mBound;

    /**
     * Set in onDestroy; showDebugView checks it so that no overlay is added after destruction.
     */
    private boolean mDestroyed;

    /**
     * Set by onReceivedError, then read and cleared by onPageFinished, which turns the erroring
     * page's finish into a failure callback.
     */
    private boolean mHasError;

    private ContainerLifecycleListener mLifecycleListener;

    /**
     * Root view returned by onCreateView. It is assigned before startRender runs, so the web view
     * can be added to it.
     */
    protected FrameLayout mContainerLayout;

    /**
     * Debug overlay, inflated on the first error and reused afterwards. It sits in the activity's
     * content view, not in mContainerLayout.
     */
    protected View mDebugView;

    /**
     * 创建
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing started here is ended by exitMethod in onCreateView.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        this.mHasError = false;
        this.mDestroyed = false;
    }

    /**
     * 创建视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.mContainerLayout = new FrameLayout(this.getActivity());
        this.mContainerLayout.setLayoutParams(params);
        this.mContainerLayout.setFocusable(true);
        this.mContainerLayout.setFocusableInTouchMode(true);
        // A new WVUCWebView is built and mUri loaded each time the view is created, for example
        // again when the fragment returns from the back stack.
        this.startRender();
        FrameLayout returnLayout = this.mContainerLayout;
        NBSTraceEngine.exitMethod();
        return returnLayout;
    }

    /**
     * Activity创建完毕
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 渲染网页
     */
    private void startRender() {
        this.mWebView = new WVUCWebView(this.getActivity());
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        // These callbacks fire for every page load in this web view, including later navigations,
        // so the created or failed callback can reach the listener more than once.
        WVUCWebViewClient webViewClient = new WVUCWebViewClient(this.getActivity()) {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // mHasError is cleared once this finish is reported, so only the failed page
                // reports failure, and each clean finish reports creation again.
                if (mHasError) {
                    mHasError = false;
                    WebFragment.this.onRenderFailure();
                } else {
                    WebFragment.this.onRenderSuccess();
                }
            }

            /**
             * 接收到错误返回
             * @param webView       当前 WebView
             * @param errCode       错误编码
             * @param description   错误描述
             * @param failingUrl    错误的URL地址
             */
            @Override
            public void onReceivedError(WebView webView, int errCode, String description, String failingUrl) {
                // The error is flagged before that load's onPageFinished, so the finish reports a
                // failure. The %s format prints errCode as plain decimal, so an errCode of 404
                // appears as errorCode: 404.
                super.onReceivedError(webView, errCode, description, failingUrl);
                WebFragment.this.mHasError = true;
                // 记录错误信息
                String errorInfo = String.format("WebView.onReceivedError errorCode: %s, description: %s, failingUrl: %s", errCode, description, failingUrl);
                WebFragment.this.showDebugView(errorInfo);
                WebFragment.this.onErrorOccurred(errorInfo);
            }
        };
        this.mWebView.setWebViewClient(webViewClient);

        WVUCWebChromeClient webChromeClient = new WVUCWebChromeClient(this.getActivity()) {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        };
        this.mWebView.setWebChromeClient(webChromeClient);
        // Loads whatever mUri holds at view creation; a later setUri does not reload the page.
        this.mWebView.loadUrl(this.mUri);
        // Clearing the old children keeps exactly one web view in the layout.
        if (this.mContainerLayout != null) {
            this.mContainerLayout.removeAllViews();
            this.mContainerLayout.addView(this.mWebView);
        }
    }

    private void onRenderSuccess() {
        Log.d(TAG, "onRenderSuccess");
        if (this.mLifecycleListener != null) {
            this.mLifecycleListener.onContainerCreated(this.mContainerId);
        }
    }

    private void onRenderFailure() {
        Log.d(TAG, "onRenderFailure");
        if (this.mLifecycleListener != null) {
            // The formatted error text goes only to onContainerErrorOccurred, not to this failure
            // callback.
            this.mLifecycleListener.onContainerCreatedFailure(this.mContainerId, "");
        }
    }

    private void onErrorOccurred(String errorInfo) {
        Log.d(TAG, errorInfo);
        if (this.mLifecycleListener != null) {
            this.mLifecycleListener.onContainerErrorOccurred(this.mContainerId, errorInfo);
        }
    }

    /**
     * 返回事件
     *
     * @return
     */
    public boolean onBackPressed() {
        boolean ret = false;
        if (this.mWebView != null && this.mWebView.canGoBack()) {
            this.mWebView.back();
            ret = true;
        }
        return ret;
    }

    public void refresh() {
        if (this.mWebView != null) {
            this.mWebView.refresh();
        }
    }

    /**
     * 设置Uri
     *
     * @param uri
     */
    public void setUri(String uri) {
        this.mUri = uri;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(String data) {
        this.mData = data;
    }

    /**
     * 设置显示边界
     *
     * @param bound
     */
    public void setBound(Bound bound) {
        this.mBound = bound;
    }

    public void setContainerId(String containerId) {
        this.mContainerId = containerId;
    }

    /**
     * 设置生命周期监听
     *
     * @param listener
     */
    public void setLifecycleListener(ContainerLifecycleListener listener) {
        this.mLifecycleListener = listener;
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Marked first, so any later showDebugView call does nothing.
        this.mDestroyed = true;
        if (this.mWebView != null) {
            this.mWebView.destroy();
        }
        // The listener hears of destruction after the web view is destroyed and before
        // super.onDestroy runs.
        if (this.mLifecycleListener != null) {
            this.mLifecycleListener.onContainerDestroyed(this.mContainerId);
        }
        super.onDestroy();
    }

    private void showDebugView(final String errInfo) {
        // Any exception is logged instead of thrown, so a failed overlay does not interrupt error
        // handling. For example, no attached activity makes getActivity() return null and ends up
        // here.
        try {
            if (!this.mDestroyed && isDebug()) {
                if (this.mDebugView == null) {
                    // The overlay goes into android.R.id.content, so it lies over the activity's
                    // whole content, not just this fragment's area.
                    ViewGroup contentView = (ViewGroup) this.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                    this.mDebugView = LayoutInflater.from(getActivity()).inflate(R.layout.com_obradex_android_container_web_debug_view, contentView, false);
                    contentView.addView(this.mDebugView);
                    Button btn = (Button) this.mDebugView.findViewById(R.id.btn_debug_close);
                    // Close only hides the overlay; it stays attached and the next error shows it
                    // again.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            mDebugView.setVisibility(View.GONE);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                // The overlay shows the page URI, a blank line, then the formatted error.
                String info = this.mUri + "\n\n" + errInfo;
                TextView textView = (TextView) this.mDebugView.findViewById(R.id.txt_debug_info);
                textView.setText(info);
                this.mDebugView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Log.w(TAG, "showDebugView", ex);
        }
    }

    private boolean isDebug() {
        boolean isDebugEnv = false;
        try {
            // Debug means the app has FLAG_DEBUGGABLE set. A missing context throws, which is
            // caught, so it counts as not debug.
            isDebugEnv = (this.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ex) {
            // 可以忽略
            Log.w(TAG, "isDebug", ex);
        }
        return isDebugEnv;
    }

    @Override
    public void onPause() {
        // Fragment session tracking: onPause reports the stop along with the current visibility,
        // and onStart reports the start.
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}
