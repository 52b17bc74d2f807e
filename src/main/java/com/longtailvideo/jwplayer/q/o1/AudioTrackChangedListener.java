/*
 * Single-method callback that receives an AudioTrackChangedEvent and is typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AudioTrackChangedEvent;

public interface AudioTrackChangedListener extends EventListener {

    void onAudioTrackChanged(AudioTrackChangedEvent event);
}
