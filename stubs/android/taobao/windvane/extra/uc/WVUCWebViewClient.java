// Stand-in for WindVane's web view client (WVUCWebViewClient): the callbacks WVUCWebView hands on;
// subclasses override them.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.graphics.Bitmap;

import com.uc.webview.export.WebView;

public class WVUCWebViewClient {

    public WVUCWebViewClient(Context context) {
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    }

    public void onPageFinished(WebView webView, String url) {
    }

    public void onReceivedError(WebView webView, int errCode, String description, String failingUrl) {
    }
}
