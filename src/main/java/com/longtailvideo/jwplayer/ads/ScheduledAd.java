/*
 * Adds a schedule of ad configs and pod options to the base ad; toJson extends the base
 * serialization with these fields, and copy gives an independent schedule list.
 */
package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AbstractAd with a schedule of ad configs.
 */
public class ScheduledAd extends AbstractAd {
	private List<AdConfig> ads;
	private String podMessage;
	private Boolean conditionalAdOptOut;
	private Integer creativeTimeout;


	public ScheduledAd(AdSource source, List<AdConfig> ads) {
		super(source);
		this.ads = ads;
	}
	
	// Copy constructor
	public ScheduledAd(ScheduledAd other) {
		super(other);
		// Each AdConfig is rebuilt with its tags and custom params copied, so changing the copy's
		// schedule leaves the original alone; a null list stays null.
		this.ads = AdConfig.copyAll(other.ads);
		this.podMessage = other.podMessage;
		this.conditionalAdOptOut = other.conditionalAdOptOut;
		this.creativeTimeout = other.creativeTimeout;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject config = super.toJson();
		// The base serializer returns null after a JSON error, so the extra keys are added only to
		// a real object.
		if (config != null) {
			try {
				config.putOpt("schedule", JsonUtils.toJsonArray(this.ads));
				config.putOpt("podmessage", this.podMessage);
				config.putOpt("conditionaladoptout", conditionalAdOptOut);
				config.putOpt("creativeTimeout", this.creativeTimeout);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
	
	@Override
	public AbstractAd copy() {
		return new ScheduledAd(this);
	}	
}
