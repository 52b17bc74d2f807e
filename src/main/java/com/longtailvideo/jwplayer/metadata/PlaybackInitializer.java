/*
 * Takes a button-click bridge, a player controller and an intercepting web view client but stores
 * none of them; the class has no fields and no other members.
 */
package com.longtailvideo.jwplayer.metadata;

import com.longtailvideo.jwplayer.bridge.events.ButtonClickBridge;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.webview.InterceptingWebViewClient;

import java.util.HashSet;

public final class PlaybackInitializer {
    public PlaybackInitializer(ButtonClickBridge buttonClickBridge, DefaultPlayerController webPlayerController, InterceptingWebViewClient interceptingWebViewClient) {
        new HashSet();
    }
}
