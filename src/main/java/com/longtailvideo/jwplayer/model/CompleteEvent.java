/*
 * Event carrying no data; only its type tells it apart.
 */
package com.longtailvideo.jwplayer.model;

public class CompleteEvent implements Event {
}
