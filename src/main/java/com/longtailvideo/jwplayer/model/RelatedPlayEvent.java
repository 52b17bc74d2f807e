/*
 * Event built from a media entry, an auto flag and a position.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;

public class RelatedPlayEvent implements Event {
    public RelatedPlayEvent(MediaEntry item, boolean auto, int position) {
    }
}
