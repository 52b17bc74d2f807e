package com.longtailvideo.jwplayer.util;

import android.webkit.WebView;

/**
 * The web view client's name for WebViewScripts.
 */
public final class WebViewScriptRunner {
    public static void evaluate(WebView webView, String script) {
        WebViewScripts.evaluate(webView, script);
    }
}
