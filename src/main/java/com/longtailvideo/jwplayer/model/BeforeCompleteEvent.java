/*
 * An event type with no fields or methods, so it carries nothing beyond its type.
 */
package com.longtailvideo.jwplayer.model;

public class BeforeCompleteEvent implements Event {
}
