package com.longtailvideo.jwplayer.util;

import android.os.Build;
import android.webkit.WebView;

/**
 * Runs a script in a web view; call it on the web view's thread.
 */
public final class WebViewScripts {
    public static void evaluate(WebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }
}
