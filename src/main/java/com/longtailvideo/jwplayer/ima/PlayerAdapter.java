package com.longtailvideo.jwplayer.ima;

import com.longtailvideo.jwplayer.player.PlayerManager;

/**
 * The native player as the IMA ad side gets it.
 */
public final class PlayerAdapter {
    public final PlayerManager player;

    /**
     * The player is kept as given.
     */
    public PlayerAdapter(PlayerManager player) {
        this.player = player;
    }
}
