/*
 * Single-method callback that receives an AdWarningEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdWarningEvent;

public interface AdWarningListener extends EventListener {

    void onAdWarning(AdWarningEvent event);
}
