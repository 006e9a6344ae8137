// Stand-in for the Weex SDK's module base class (com.taobao.weex.common.WXModule): the bridge
// sets mWXSDKInstance and hands on the page's activity events.
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityDestroy() {
    }
}
