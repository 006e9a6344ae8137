// Stand-in for WindVane's chrome client (WVUCWebChromeClient): the callback WVUCWebView hands on;
// subclasses override it.
package android.taobao.windvane.extra.uc;

import android.content.Context;

import com.uc.webview.export.WebView;

public class WVUCWebChromeClient {

    public WVUCWebChromeClient(Context context) {
    }

    public void onReceivedTitle(WebView webView, String title) {
    }
}
