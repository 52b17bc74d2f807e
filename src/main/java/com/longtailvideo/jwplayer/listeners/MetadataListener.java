/*
 * Callback for ExoPlayer metadata read from the playing media.
 */
package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
