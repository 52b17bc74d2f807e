/*
 * Gives read access to the player's current state and its list of caption tracks.
 */
package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.captions.Track;

import java.util.List;

public interface PlayerModel {

    PlayerState getState();

    List<Track> getCaptionsList();

}
