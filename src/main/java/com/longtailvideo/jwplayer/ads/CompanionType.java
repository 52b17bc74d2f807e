package com.longtailvideo.jwplayer.ads;

/**
 * Kind of content a companion ad carries.
 */
public enum CompanionType {
    /** The companion is a static image. **/
    STATIC,
    /** The companion will be run in an iframe. **/
    IFRAME,
    /** The companion will be run as HTML. **/
    HTML
}
