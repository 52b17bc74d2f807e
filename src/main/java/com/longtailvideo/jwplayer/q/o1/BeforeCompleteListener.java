/*
 * Single-method callback that receives a BeforeCompleteEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.BeforeCompleteEvent;

public interface BeforeCompleteListener extends EventListener {

    void onBeforeComplete(BeforeCompleteEvent event);
}
