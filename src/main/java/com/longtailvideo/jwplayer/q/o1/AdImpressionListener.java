/*
 * Single-method callback that receives an AdImpressionEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdImpressionEvent;

public interface AdImpressionListener extends EventListener {

    void onAdImpression(AdImpressionEvent event);
}
