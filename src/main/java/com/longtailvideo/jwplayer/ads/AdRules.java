package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONObject;

/**
 * Serializable ad ruleset; it holds no rules of its own, so it serializes as an empty object.
 */
public class AdRules implements JsonSerializable {
	@Override
	public JSONObject toJson() {
		return new JSONObject();
	}
}
