package com.longtailvideo.jwplayer.m;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemCallbackListener;

import org.json.JSONException;

public final class PlaylistItemCallbackBridge {
    public final PlayerCommands a;
    public PlaylistItemCallbackListener b;
    private PlaylistItemCallbackListener.CallbackContext c = new PlaylistItemCallbackListener.CallbackContext() {
    };

    public PlaylistItemCallbackBridge(WebView webView, PlayerCommands controller) {
        this.a = controller;
        webView.addJavascriptInterface(this, "SDKPlaylistItemCallbackController");
    }

    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String json, int index) {
        PlaylistItemCallbackListener listener = this.b;
        if (listener != null) {
            // An item that fails to parse is passed on as null
            MediaEntry item = null;
            try {
                item = MediaEntry.parse(json);
            } catch (JSONException ignored) {
            }
            listener.onPlaylistItemCallback(c, item, index);
        } else {
            b();
        }
    }

    public final void a() {
        b = null;
        a.clearPlaylistCallback();
    }

    final void b() {
        a.resolvePromise(null);
    }
}
