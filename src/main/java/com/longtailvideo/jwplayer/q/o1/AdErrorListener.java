/*
 * Single-method callback that receives an AdErrorEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdErrorEvent;

public interface AdErrorListener extends EventListener {

    void onAdError(AdErrorEvent event);
}
