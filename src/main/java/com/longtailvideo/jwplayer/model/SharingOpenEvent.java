/*
 * Event with no data of its own; only its type distinguishes it.
 */
package com.longtailvideo.jwplayer.model;

public class SharingOpenEvent implements Event {
}
