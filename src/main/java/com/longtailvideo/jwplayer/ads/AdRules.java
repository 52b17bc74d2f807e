package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable ad ruleset: the web player's advertising "rules", which say from which play on
 * (startOn) and how often (frequency) ads run, the least time between two ads in seconds
 * (timeBetweenAds), and what a seek past a break plays (startOnSeek, "pre" or "none"). Unset
 * (null) rules are left out.
 */
public class AdRules implements JsonSerializable {
	private final Integer startOn;
	private final Integer frequency;
	private final Integer timeBetweenAds;
	private final String startOnSeek;

	public AdRules(Integer startOn, Integer frequency, Integer timeBetweenAds, String startOnSeek) {
		this.startOn = startOn;
		this.frequency = frequency;
		this.timeBetweenAds = timeBetweenAds;
		this.startOnSeek = startOnSeek;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.putOpt("startOn", startOn);
			json.putOpt("frequency", frequency);
			json.putOpt("timeBetweenAds", timeBetweenAds);
			json.putOpt("startOnSeek", startOnSeek);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
