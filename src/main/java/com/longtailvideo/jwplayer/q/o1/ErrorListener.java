/*
 * Single-method callback that receives an ErrorEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ErrorEvent;

public interface ErrorListener extends EventListener {

    void onError(ErrorEvent event);
}
