package com.longtailvideo.jwplayer.metadata;

import com.longtailvideo.jwplayer.bridge.events.ButtonClickBridge;
import com.longtailvideo.jwplayer.m.PlayerController2;
import com.longtailvideo.jwplayer.webview.InterceptingWebViewClient;

import java.util.HashSet;

public final class PlaybackInitializer {
    public PlaybackInitializer(ButtonClickBridge buttonClickBridge, PlayerController2 webPlayerController, InterceptingWebViewClient interceptingWebViewClient) {
        new HashSet();
    }
}
