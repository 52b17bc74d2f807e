/*
 * Single-method callback that receives a RelatedPlayEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.RelatedPlayEvent;

public interface RelatedPlayListener extends EventListener {

    void onRelatedPlay(RelatedPlayEvent event);
}
