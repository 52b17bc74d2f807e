/*
 * Bridges the player's control events from the WebView into the EventBridge pipeline, and adds one
 * JavaScript-callable entry that reports control bar visibility without the numeric code the
 * generated script would pass.
 */
package com.longtailvideo.jwplayer.bridge.events;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.EventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;

public final class ControlBarEventBridge extends EventBridge<ControlsEvent> {

    public ControlBarEventBridge(Handler handler, WebView webView, String interfaceName,
            EventParser<ControlsEvent> parser,
            EventDispatcher<ControlsEvent>[] dispatchers) {
        super(handler, webView, interfaceName, ControlsEvent.class, parser, dispatchers);
    }

    @JavascriptInterface
    public final void onControlBarVisibilityChanged(String json) {
        // Passing the CONTROLBAR_VISIBILITY ordinal makes this path identical to a script call of
        // onEvent with that index, so the JSON is parsed and dispatched later on the handler's
        // thread.
        onEvent(ControlsEvent.CONTROLBAR_VISIBILITY.ordinal(), json);
    }
}
