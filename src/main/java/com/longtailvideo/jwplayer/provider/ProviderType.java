/*
 * Keys ProviderRouter's providers; CAST_PROVIDER makes isCastActive return true.
 */
package com.longtailvideo.jwplayer.provider;

public enum ProviderType {
    PLAYER_PROVIDER,
    CAST_PROVIDER
}
