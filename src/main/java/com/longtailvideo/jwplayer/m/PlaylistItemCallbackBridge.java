/*
 * Receives playlist-item callbacks from the page in a WebView and hands them to a Java listener.
 * The constructor registers this object as a JavaScript interface under a fixed name, so the page
 * can call onPlaylistItemCallbackInvoked with the item as JSON and its index. With a listener set,
 * the item is parsed and passed on. Without one, the pending promise is resolved with null through
 * PlayerCommands.
 */
package com.longtailvideo.jwplayer.m;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemCallbackListener;

import org.json.JSONException;

public final class PlaylistItemCallbackBridge {
    public final PlayerCommands commands;
    public PlaylistItemCallbackListener listener;
    private PlaylistItemCallbackListener.CallbackContext callbackContext = new PlaylistItemCallbackListener.CallbackContext() {
    };

    public PlaylistItemCallbackBridge(WebView webView, PlayerCommands commands) {
        this.commands = commands;
        webView.addJavascriptInterface(this, "SDKPlaylistItemCallbackController");
    }

    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String json, int index) {
        // The field is read once into a local, so a clear between the null check and the call
        // cannot cause a NullPointerException.
        PlaylistItemCallbackListener listener = this.listener;
        if (listener != null) {
            // An item that fails to parse is passed on as null
            MediaEntry item = null;
            try {
                item = MediaEntry.parse(json);
            } catch (JSONException ignored) {
            }
            listener.onPlaylistItemCallback(callbackContext, item, index);
        } else {
            resolvePromise();
        }
    }

    /**
     * The listener is dropped first, so later invocations fall through to resolvePromise; then
     * clearPlaylistCallback is called on the commands.
     */
    public final void clearPlaylistItemCallback() {
        listener = null;
        commands.clearPlaylistCallback();
    }

    final void resolvePromise() {
        commands.resolvePromise(null);
    }
}
