/*
 * Event bridge for metadata events, whose sendMeta lets native code inject a TrackMetadataEvent as
 * META straight into the dispatchers.
 */
package com.longtailvideo.jwplayer.bridge.events;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.EventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.MetaEvent;
import com.longtailvideo.jwplayer.model.TrackMetadataEvent;

public final class MetaEventBridge extends EventBridge<MetaEvent> {

    public MetaEventBridge(Handler handler, WebView webView, String interfaceName,
            EventParser<MetaEvent> parser,
            EventDispatcher<MetaEvent>[] dispatchers) {
        super(handler, webView, interfaceName, MetaEvent.class, parser, dispatchers);
    }

    public final void sendMeta(TrackMetadataEvent metaEvent) {
        // No JSON parsing or handler post happens here, so the dispatchers run on the thread that
        // calls sendMeta.
        notify(MetaEvent.META, metaEvent);
    }
}
