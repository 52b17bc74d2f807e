/*
 * Single-method callback that receives a SharingOpenEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SharingOpenEvent;

public interface SharingOpenListener extends EventListener {

    void onSharingOpen(SharingOpenEvent event);
}
