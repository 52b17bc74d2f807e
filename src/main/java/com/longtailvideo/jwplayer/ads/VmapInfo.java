/*
 * Carries VMAP details for one ad break and converts them to and from JSON; id and item are
 * optional, breakid and timeoffset are required.
 */
package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VmapInfo implements JsonSerializable {
	private String id;
	private Integer item;
	private String breakId;
	private String timeOffset;

	public VmapInfo(String id, Integer item, String breakId, String timeOffset) {
		this.id = id;
		this.item = item;
		this.breakId = breakId;
		this.timeOffset = timeOffset;
	}

	/**
	 * Malformed JSON text throws JSONException from the JSONObject constructor.
	 */
	public static VmapInfo fromJsonString(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		return VmapInfo.fromJson(json);
	}
	
	public static VmapInfo fromJson(JSONObject json) throws JSONException {
		String id = json.optString("id", null);
		Integer item = null;
		if(json.has("item")) {
			item = json.getInt("item");
		}
		// getString throws when the key is missing, so a break without breakid or timeoffset fails
		// the whole parse.
		String breakId = json.getString("breakid");
		String timeOffset = json.getString("timeoffset");
		return new VmapInfo(id, item, breakId, timeOffset);
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// putOpt skips nulls, so an absent id or item is left out rather than written as null.
			json.putOpt("id", this.id);
			json.putOpt("item", this.item);
			json.putOpt("breakid", this.breakId);
			json.putOpt("timeoffset", this.timeOffset);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
