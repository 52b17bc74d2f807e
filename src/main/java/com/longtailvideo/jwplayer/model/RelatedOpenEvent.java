/*
 * Event built from the open method, the related file and a list of media entries.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;

import java.util.List;

public class RelatedOpenEvent implements Event {

    public RelatedOpenEvent(String method,
                      String relatedFile,
                      List<MediaEntry> items)
    {
    }
}
