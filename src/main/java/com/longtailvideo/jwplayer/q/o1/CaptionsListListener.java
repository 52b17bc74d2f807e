/*
 * Single-method callback that receives a CaptionsListEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.CaptionsListEvent;

public interface CaptionsListListener extends EventListener {

    void onCaptionsList(CaptionsListEvent event);
}
