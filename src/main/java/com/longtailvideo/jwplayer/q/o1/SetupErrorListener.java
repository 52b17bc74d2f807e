/*
 * Single-method callback that receives a SetupErrorEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SetupErrorEvent;

public interface SetupErrorListener extends EventListener {

    void onSetupError(SetupErrorEvent event);
}
