package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONObject;

/**
 * Common ad settings shared by all ad kinds; a skipOffset of -1 means unset.
 */
public abstract class AbstractAd implements JsonSerializable {
	private AdSource source;
	private String adMessage;
	private AdRules rules;
	private int skipOffset = -1;
	private String cueText;
	private String skipText;
	private String skipMessage;
	private Integer sequence;
	private Boolean vpaidControls;
	
	
	public AbstractAd(AdSource source) {
		this.source = source;
	}
	// Copy constructor
	public AbstractAd(AbstractAd other) {
		this.source = other.source;
		this.adMessage = other.adMessage;
		this.skipOffset = other.skipOffset;
		this.cueText = other.cueText;
		this.skipText = other.skipText;
		this.skipMessage = other.skipMessage;
		this.sequence = other.sequence;
		this.rules = other.rules;
		this.vpaidControls = other.vpaidControls;
	}
	
	@Override
	public JSONObject toJson() {
		return AdJsonUtils.serializeAd(this);
	}
	
	/**
	 * Returns an independent copy of the concrete ad subtype.
	 */
	public abstract AbstractAd copy();
	
	/**
	 * The text message to show during the running ad.
	 * @return The message
	 */
	public String getAdMessage() {
		return this.adMessage;
	}

	/**
	 * The rules for this ad
	 * @return The ruleset
	 */
	public AdRules getRules() {
		return rules;
	}
	
	public AdSource getSource() {
		return source;
	}
	
	/**
	 * The cue text for this ad
	 * @return The skip cue text
	 */
	public String getCueText() {
		return cueText;
	}

	/**
	 * The skip message for this ad
	 * @return The skip message
	 */
	public String getSkipMessage() {
		return skipMessage;
	}
	
	/**
	 * The skip offset, or -1 if not set
	 * @return The skip offset
	 */
	public int getSkipOffset() {
		return skipOffset;
	}
	
	/**
	 * The skip text for this ad
	 * @return The skip text
	 */
	public String getSkipText() {
		return skipText;
	}
	
	public Boolean getVpaidControls() {
		return this.vpaidControls;
	}
}
