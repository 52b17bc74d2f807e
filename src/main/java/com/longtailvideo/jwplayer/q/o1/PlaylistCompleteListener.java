/*
 * Single-method callback that receives a PlaylistCompleteEvent and is typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.PlaylistCompleteEvent;

public interface PlaylistCompleteListener extends EventListener {

    void onPlaylistComplete(PlaylistCompleteEvent event);
}
