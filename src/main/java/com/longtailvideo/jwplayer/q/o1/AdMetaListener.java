/*
 * Single-method callback that receives an AdMetaEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdMetaEvent;

public interface AdMetaListener extends EventListener {

    void onAdMeta(AdMetaEvent event);
}
