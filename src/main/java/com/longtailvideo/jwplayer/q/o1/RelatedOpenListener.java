/*
 * Single-method callback that receives a RelatedOpenEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.RelatedOpenEvent;

public interface RelatedOpenListener extends EventListener {

    void onRelatedOpen(RelatedOpenEvent event);
}
