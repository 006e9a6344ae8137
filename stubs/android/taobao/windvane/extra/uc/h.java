// Stand-in for WindVane's chrome client (android.taobao.windvane.extra.uc.h,
// WVUCWebChromeClient): the callback WVUCWebView hands on; subclasses override it.
package android.taobao.windvane.extra.uc;

import android.content.Context;

import com.uc.webview.export.WebView;

public class h {

    public h(Context context) {
    }

    public void onReceivedTitle(WebView webView, String title) {
    }
}
