package com.longtailvideo.jwplayer.ads;

/** Describes whether the Ad is a pre-roll, mid-roll, or post-roll. */
public enum AdPosition {
	/**
	 * Where an ad plays relative to the content; API and UNKNOWN fall outside the three roll
	 * positions.
	 */
	PRE, MID, POST, API, UNKNOWN
}
