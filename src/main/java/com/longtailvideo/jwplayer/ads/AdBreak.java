/*
 * Holds one VMAP ad break (type, offset and optional VMAP details) and converts it to and from
 * JSON; listFromJson builds a list by calling fromJson for each array entry.
 */
package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad slot information for VMAP parsing
 */
public class AdBreak implements JsonSerializable {
	private String type;
	private String offset;
	private VmapInfo vmap;

	public AdBreak(String type, String offset, VmapInfo vmap) {
		this.type = type;
		this.offset = offset;
		this.vmap = vmap;
	}

	/**
	 * A missing type or offset becomes null; the vmap value is read as a string of JSON and parsed
	 * by VmapInfo, whose errors propagate to the caller.
	 */
	public static AdBreak fromJson(JSONObject json) throws JSONException {
		String type = json.optString("type", null);
		String offset = json.optString("offset", null);
		VmapInfo vmapInfo = null;
		if(json.has("vmap")) {
		    vmapInfo = VmapInfo.fromJsonString(json.getString("vmap"));
		}
		return new AdBreak(type, offset, vmapInfo);
	}
	
	public static List<AdBreak> listFromJson(JSONArray array) {
		List<AdBreak> breaks = new ArrayList<AdBreak>();
		// An entry that fails to parse is logged and skipped, so the list can be shorter than the
		// array.
		for(int i=0; i<array.length(); i++) {
			try {
				breaks.add(AdBreak.fromJson(array.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return breaks;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// putOpt leaves out null values, so unset fields are absent from the output.
			json.putOpt("type", this.type);
			json.putOpt("offset", this.offset);
			if(this.vmap != null) {
				json.put("vmap", this.vmap.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
