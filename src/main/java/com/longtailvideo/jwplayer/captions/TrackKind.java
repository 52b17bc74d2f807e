/*
 * The three kinds a Track can have, matched by name ignoring case.
 */
package com.longtailvideo.jwplayer.captions;

public enum TrackKind {
    CAPTIONS,
    CHAPTERS,
    THUMBNAILS
}
