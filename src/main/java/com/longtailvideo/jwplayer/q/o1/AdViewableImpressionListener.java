/*
 * Single-method callback that receives an AdViewableImpressionEvent and is typed as an
 * EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdViewableImpressionEvent;

public interface AdViewableImpressionListener extends EventListener {

    void onAdViewableImpression(AdViewableImpressionEvent event);
}
