/*
 * Event pairing a list of renditions with an index, both stored exactly as given; the list is held
 * by reference, not copied.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.quality.Rendition;

import java.util.List;

public class QualityLevelsEvent implements Event {

    private final List<Rendition> levels;

    private final int index;

    public QualityLevelsEvent(List<Rendition> levels, int index) {
        this.levels = levels;
        this.index = index;
    }

    public int getIndex() { return index; }

    public List<Rendition> getLevels() {
        return levels;
    }

}
