/*
 * Single-method callback that receives an AdCompleteEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdCompleteEvent;

public interface AdCompleteListener extends EventListener {

    void onAdComplete(AdCompleteEvent event);
}
