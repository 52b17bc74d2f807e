/*
 * Single-method callback handed a TrackMetadataEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TrackMetadataEvent;

public interface MetaListener extends EventListener {

    void onMeta(TrackMetadataEvent event);
}
