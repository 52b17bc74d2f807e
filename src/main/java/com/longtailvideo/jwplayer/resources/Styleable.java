package com.longtailvideo.jwplayer.resources;

/**
 * The name some config classes use for {@link StyleableResources}.
 */
public final class Styleable extends StyleableResources {
}
