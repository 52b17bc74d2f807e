/*
 * Passes the WebView and the script unchanged to WebViewScripts.evaluate, so both names run the
 * same evaluation.
 */
package com.longtailvideo.jwplayer.utils;

import android.webkit.WebView;

import com.longtailvideo.jwplayer.util.WebViewScripts;

/**
 * The controller's name for WebViewScripts.
 */
public final class WebViewUtils {
    public static void evaluateScript(WebView webView, String script) {
        WebViewScripts.evaluate(webView, script);
    }
}
