// Stand-in for WindVane's WVUCWebView, which no registry serves: the UC web view stand-in with
// WindVane's back/refresh and its clients, whose calls are handed on from android.webkit.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.uc.webview.export.WebView;

public class WVUCWebView extends WebView {

    public WVUCWebView(Context context) {
        super(context);
    }

    public void back() {
        mWebView.goBack();
    }

    public void refresh() {
        mWebView.reload();
    }

    /**
     * Only page start, page finish and load errors reach the client in this stub, and its other
     * overrides, such as URL loading, never run, unlike in WindVane.
     */
    public void setWebViewClient(final WVUCWebViewClient client) {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WVUCWebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WVUCWebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WVUCWebView.this, errorCode, description, failingUrl);
            }
        });
    }

    public void setWebChromeClient(final WVUCWebChromeClient client) {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WVUCWebView.this, title);
            }
        });
    }
}
