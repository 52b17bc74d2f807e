package com.longtailvideo.jwplayer.util;

import android.view.View;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.GeneralState;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.provider.PlayerProvider;

/**
 * Binds playback to the page's web view: when the web view leaves the window, playback (content or
 * ad) is paused.
 */
public final class WebViewBinder implements View.OnAttachStateChangeListener {
    private final DefaultPlayerController controller;

    public WebViewBinder(WebView webView, DefaultPlayerController controller, AdDispatcher adDispatcher, GeneralState generalState, PlayerProvider playerProvider) {
        this.controller = controller;
        webView.addOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        controller.pausePlayback();
    }
}
