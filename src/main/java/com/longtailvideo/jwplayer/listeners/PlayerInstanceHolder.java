/*
 * Takes a player engine when one is attached to it.
 */
package com.longtailvideo.jwplayer.listeners;

import com.longtailvideo.jwplayer.player.PlayerEngine;

public interface PlayerInstanceHolder {
    void attachPlayer(PlayerEngine engine);
}
