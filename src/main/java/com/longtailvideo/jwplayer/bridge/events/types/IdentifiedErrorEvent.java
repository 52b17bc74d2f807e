/*
 * Error event that adds a fixed numeric code and passes null as the superclass's second argument.
 */
package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.model.ErrorEvent;

public final class IdentifiedErrorEvent extends ErrorEvent {
	public final int code;

	public IdentifiedErrorEvent(String message, int code) {
		super(message, null);
		this.code = code;
	}
}
