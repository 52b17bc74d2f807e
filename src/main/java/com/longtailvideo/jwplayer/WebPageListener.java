package com.longtailvideo.jwplayer;

import android.webkit.WebView;

import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.model.SetupErrorEvent;
import com.longtailvideo.jwplayer.provider.PlayerProvider;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemListener;
import com.longtailvideo.jwplayer.q.o1.SetupErrorListener;
import com.longtailvideo.jwplayer.util.WebViewScripts;
import com.longtailvideo.jwplayer.webview.InterceptingWebViewClient;

/**
 * Reports the session to the page's ping script (jw_pings.js): "se" at ready (sent by the
 * controller), "i" for each playlist item, "e" for a setup error, "pe" for a playback error and
 * "pr" when the native provider is ready.
 */
public final class WebPageListener implements InterceptingWebViewClient.PageFinishedListener, PlaylistItemListener,
        SetupErrorListener, PlayerProvider.PlaybackListener {
    public final Reporter reporter = new Reporter();
    /**
     * The same object under a second name, so both fields send through one web view.
     */
    public final Reporter jsCallbacks = reporter;

    @Override
    public final void onPageReady(WebView webView) {
        // Pings are sent only from this point on; earlier ones were dropped, not queued.
        reporter.webView = webView;
    }

    @Override
    public final void onPlaylistItem(IndexedItem event) {
        reporter.report("i");
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        reporter.report("e");
    }

    @Override
    public final void onError(Exception exception) {
        reporter.report("pe");
    }

    /**
     * Nothing to clear: the reporter keeps only the web view.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final void onReady() {
        reporter.report("pr");
    }

    /**
     * Sends a ping to the loaded page; pings before the page has loaded are dropped.
     */
    public static final class Reporter {
        WebView webView;

        public final void report(final String type) {
            // Read once, so the posted task uses the view that passed the check even if the field
            // changes later.
            final WebView view = webView;
            if (view == null) {
                return;
            }
            // post runs the script on the view's UI thread, so report may be called from any
            // thread.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // The type is placed inside a single-quoted script string, and every caller
                    // here passes a fixed code. The guard makes the call do nothing on a page
                    // without the ping script.
                    WebViewScripts.evaluate(view, "if (window.jwPings) { jwPings.report('" + type + "'); }");
                }
            });
        }
    }
}
