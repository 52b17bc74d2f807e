package com.longtailvideo.jwplayer.m;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.q.o1.l1;

import org.json.JSONException;

public final class v {
    public final q a;
    public l1 b;
    private l1.a_2 c = new l1.a_2() {
    };

    public v(WebView webView, q controller) {
        this.a = controller;
        webView.addJavascriptInterface(this, "SDKPlaylistItemCallbackController");
    }

    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String json, int index) {
        l1 listener = this.b;
        if (listener != null) {
            // An item that fails to parse is passed on as null
            com.longtailvideo.jwplayer.x.g.d_2 item = null;
            try {
                item = com.longtailvideo.jwplayer.x.g.d_2.b(json);
            } catch (JSONException ignored) {
            }
            listener.a(c, item, index);
        } else {
            b();
        }
    }

    public final void a() {
        b = null;
        a.h();
    }

    final void b() {
        a.a(null);
    }
}
