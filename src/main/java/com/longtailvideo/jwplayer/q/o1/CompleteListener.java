/*
 * Single-method callback that receives a CompleteEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.CompleteEvent;

public interface CompleteListener extends EventListener {

    void onComplete(CompleteEvent event);
}
