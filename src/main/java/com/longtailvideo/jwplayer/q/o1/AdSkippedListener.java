/*
 * Single-method callback that receives an AdSkippedEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdSkippedEvent;

public interface AdSkippedListener extends EventListener {

    void onAdSkipped(AdSkippedEvent event);
}
