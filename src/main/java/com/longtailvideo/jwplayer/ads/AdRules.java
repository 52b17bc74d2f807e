package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONObject;

/**
 * Serializable ad ruleset; toJson always throws.
 */
public class AdRules implements JsonSerializable {
	@Override
	public JSONObject toJson() {
		throw null;
	}
}
