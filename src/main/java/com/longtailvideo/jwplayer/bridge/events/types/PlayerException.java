package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.model.ErrorEvent;

/**
 * Error event that also carries a numeric code.
 */
public final class PlayerException extends ErrorEvent {
	public final int code;

	public PlayerException(String message, int code) {
		// Passes null as the second argument.
		super(message, null);
		this.code = code;
	}
}
