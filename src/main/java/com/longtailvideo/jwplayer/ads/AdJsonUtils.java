package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.core.ads.freewheel.FreeWheelSettings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad conversion utility for JSON
 */
public final class AdJsonUtils {
	/**
	 * Creates a {@link com.longtailvideo.jwplayer.core.ads.freewheel.FreeWheelSettings} object from the provided {@link org.json.JSONObject}
	 *
	 * @param itemJson The configuration object containing the fwsettings node
	 * @return The FreeWheelSettings object, or null
	 */
	public static FreeWheelSettings parseFreeWheelSettings(JSONObject itemJson) {
		try {
			if(itemJson.has("fwsettings")) {
				JSONObject fwSettings = itemJson.getJSONObject("fwsettings");

				// A missing networkid gives -1; only values below -1 become null, so -1 itself is
				// passed on.
				Integer networkid = fwSettings.optInt("networkid", -1);
				if(networkid < -1 ) {
					networkid = null;
				}

				String serverid = fwSettings.optString("serverid", null);
				String profileid = fwSettings.optString("profileid", null);
				String sectionid = fwSettings.optString("sectionid", null);
				String mediaid = fwSettings.optString("mediaid", null);

				FreeWheelSettings settings = new FreeWheelSettings(networkid, serverid, profileid, sectionid, mediaid);
				// Custom values must be strings; any other type throws, is printed, and the method
				// returns null.
				if(fwSettings.has("custom")) {
					JSONObject custom = fwSettings.getJSONObject("custom");
					JSONArray names = custom.names();
					Map<String, String> customProperties = new HashMap<String, String>();
					for(int i=0; names != null && i<names.length(); i++) {
						String key = names.getString(i);
						customProperties.put(key, custom.getString(key));
					}
					settings.setCustomProperties(customProperties);
				}
				return settings;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also reached when there is no "fwsettings" node.
		return null;
	}

	/**
	 * Serializes {@code ad} into JSON.
	 *
	 * @param ad The ad to serialize
	 * @return The JSONObject representation of this ad
	 */
	public static JSONObject serializeAd(AbstractAd ad) {
		try {
			JSONObject out = new JSONObject();
			// Throws NullPointerException if the ad has no source.
			out.putOpt("client", ad.getSource().toString());
			out.putOpt("admessage", ad.getAdMessage());
			// -1 marks an unset skip offset and is left out of the output.
			if(ad.getSkipOffset() != -1) {
				out.putOpt("skipoffset", ad.getSkipOffset());
			}
			out.putOpt("cuetext", ad.getCueText());
			out.putOpt("skiptext", ad.getSkipText());
			out.putOpt("skipmessage", ad.getSkipMessage());
			out.putOpt("vpaidcontrols", ad.getVpaidControls());
			// Writing a null value with putOpt adds nothing, so no "rules" key appears.
			if(ad.getRules() == null) {
				out.putOpt("rules", null);
			}
			else {
				out.putOpt("rules", ad.getRules().toJson());
			}
			return out;
		}
		catch(JSONException je) {
			je.printStackTrace();
			return null;
		}
	}

}
