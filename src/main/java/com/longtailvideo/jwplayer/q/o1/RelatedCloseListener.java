/*
 * Single-method callback that receives a RelatedCloseEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.RelatedCloseEvent;

public interface RelatedCloseListener extends EventListener {

    void onRelatedClose(RelatedCloseEvent event);
}
