// Stand-in for the Weex SDK's page instance (com.taobao.weex.WXSDKInstance). The Weex engine
// (its JS runtime and renderer) can't be had: this instance runs no JS and renders nothing; a
// render hands an empty root view to the listener and reports success, so the containers run.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {

    private final Context mContext;
    private IWXRenderListener mRenderListener;
    private FrameLayout mRootView;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        mRootView = new FrameLayout(mContext);
        if (mRenderListener != null) {
            mRenderListener.onViewCreated(this, mRootView);
            // The new view is not laid out yet, so both sizes are 0 here, unlike a real render,
            // which reports the page's size.
            mRenderListener.onRenderSuccess(this, mRootView.getWidth(), mRootView.getHeight());
        }
    }

    public void refreshInstance(String jsonData) {
        if (mRenderListener != null && mRootView != null) {
            mRenderListener.onRefreshSuccess(this, mRootView.getWidth(), mRootView.getHeight());
        }
    }

    public boolean onBackPressed() {
        // Always false, so the page never takes the back key here.
        return false;
    }

    public void destroy() {
        mRenderListener = null;
        mRootView = null;
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
