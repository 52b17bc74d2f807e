/*
 * Single-method callback that receives a WarningEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.WarningEvent;

public interface WarningListener extends EventListener {

    void onWarning(WarningEvent event);
}
