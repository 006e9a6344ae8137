// Stand-in for the UC web view's settings (com.uc.webview.export.WebSettings): hands on to
// android.webkit.WebSettings.
package com.uc.webview.export;

public class WebSettings {

    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }
}
