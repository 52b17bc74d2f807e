package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.captions.Segment;

import java.util.List;

public interface PlayerModel {

    PlayerState getState();

    List<Segment> getCaptionsList();

}
