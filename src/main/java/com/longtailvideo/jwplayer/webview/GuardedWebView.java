package com.longtailvideo.jwplayer.webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

// Ignores script and load calls once the view has been destroyed.
public final class GuardedWebView extends WebView {
    private boolean destroyed;

    public GuardedWebView(Context context) {
        super(context);
    }

    @Override
    public final void destroy() {
        // The flag is set only after the base destroy returns, so load or script calls made during
        // destroy still go through.
        super.destroy();
        this.destroyed = true;
    }

    @Override
    public final void evaluateJavascript(String str, ValueCallback<String> valueCallback) {
        if (!this.destroyed) {
            super.evaluateJavascript(str, valueCallback);
        }
    }

    @Override
    public final void loadData(String str, String str2, String str3) {
        if (!this.destroyed) {
            super.loadData(str, str2, str3);
        }
    }

    @Override
    public final void loadDataWithBaseURL(String str, String str2, String str3, String str4, String str5) {
        if (!this.destroyed) {
            super.loadDataWithBaseURL(str, str2, str3, str4, str5);
        }
    }

    @Override
    public final void loadUrl(String str) {
        if (!this.destroyed) {
            super.loadUrl(str);
        }
    }

    @Override
    public final void loadUrl(String str, Map<String, String> map) {
        if (!this.destroyed) {
            super.loadUrl(str, map);
        }
    }

    /**
     * Returns false without calling the base method, so over-scroll requests from content never
     * reach the base handling.
     */
    @Override
    public final boolean overScrollBy(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, boolean z) {
        return false;
    }

    @Override
    public final void postUrl(String str, byte[] bArr) {
        if (!this.destroyed) {
            super.postUrl(str, bArr);
        }
    }
}
