/*
 * Reads a companion ad from JSON: click, resource, height and width are required, the type comes
 * from JsonUtils, and a creativeview array is optional; any JSONException yields null.
 */
package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanionAd {
	public CompanionAd(String click, int height, int width, String resource, CompanionType type, List<String> creativeViews) {
		
	}
	
    /** Constructs a CompanionAd from a JSONObject */
    public static CompanionAd fromJson(JSONObject json) {
        try {
        	String click = json.getString("click");
        	String resource = json.getString("resource");
        	CompanionType type = JsonUtils.parseCompanionType(json);
        	// getInt throws for a missing or non-numeric value, which also ends in a null result.
        	int height = json.getInt("height");
        	int width = json.getInt("width");
    		List<String> creativeViews;
    		// Without a creativeview key the list is an immutable empty list rather than null.
    		if(json.has("creativeview")) {
    			creativeViews = new ArrayList<String>();
    			JSONArray cvArray = json.getJSONArray("creativeview");
    			for(int i=0; i<cvArray.length(); i++) {
    				creativeViews.add(cvArray.getString(i));
    			}
    		}
    		else {
    			creativeViews = Collections.emptyList();
    		}
    		
        	return new CompanionAd(click, height, width, resource, type, creativeViews);
        }
        catch(JSONException je) {
        	return null;
        }
    }
}
