package com.longtailvideo.jwplayer.bridge.events;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.bridge.SafeRegionListener;

/**
 * Receives safe region changes from within the webview and forwards them to the listener
 * on the handler's thread.
 */
public final class SafeRegionBridge {

    private Handler handler;

    public SafeRegionListener listener;

    public SafeRegionBridge(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public final void onSafeRegion(final String rect) {
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                listener.onSafeRegion(rect);
            }
        };
        handler.post(r);
    }
}
