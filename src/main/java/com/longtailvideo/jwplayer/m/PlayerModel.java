package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.captions.Segment;

import java.util.List;

public interface PlayerModel {

    MediaItem getState();

    List<Segment> getCaptionsList();

}
