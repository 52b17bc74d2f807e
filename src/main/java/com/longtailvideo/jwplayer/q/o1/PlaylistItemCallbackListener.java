package com.longtailvideo.jwplayer.q.o1;

/**
 * Does not extend EventListener. Callback taking a context, a playlist entry and its index.
 */
public interface PlaylistItemCallbackListener {

    void onPlaylistItemCallback(CallbackContext context, com.longtailvideo.jwplayer.playlist2.MediaEntry mediaEntry, int index);

    /**
     * Empty nested type used only as the context parameter of onPlaylistItemCallback().
     */
    public interface CallbackContext {

    }
}
