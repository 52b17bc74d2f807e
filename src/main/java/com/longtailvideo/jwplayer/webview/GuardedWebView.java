/*
 * A single destroyed flag, set in destroy, gates script evaluation and every load and post
 * override, so each becomes a no-op from then on. overScrollBy always returns false without
 * calling the base method.
 */
package com.longtailvideo.jwplayer.webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

// Ignores script and load calls once the view has been destroyed.
public final class GuardedWebView extends WebView {
    /**
     * Only ever set to true, so a destroyed view stays guarded for the rest of its life.
     */
    private boolean destroyed;

    public GuardedWebView(Context context) {
        super(context);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Set after the base teardown, so only calls made after destroy returns are dropped.
        this.destroyed = true;
    }

    @Override
    public final void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        if (!this.destroyed) {
            super.evaluateJavascript(script, resultCallback);
        }
    }

    @Override
    public final void loadData(String data, String mimeType, String encoding) {
        if (!this.destroyed) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!this.destroyed) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override
    public final void loadUrl(String url) {
        if (!this.destroyed) {
            super.loadUrl(url);
        }
    }

    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (!this.destroyed) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The base over-scroll handling never runs, and callers are always told that the scroll
        // was not clamped.
        return false;
    }

    @Override
    public final void postUrl(String url, byte[] postData) {
        if (!this.destroyed) {
            super.postUrl(url, postData);
        }
    }
}
