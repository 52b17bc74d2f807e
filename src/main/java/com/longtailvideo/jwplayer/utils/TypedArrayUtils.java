package com.longtailvideo.jwplayer.utils;

/**
 * The name some config classes use for {@link StyledAttributes}.
 */
public final class TypedArrayUtils extends StyledAttributes {
}
