package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a single Ad to be included into a pre-roll, a mid-roll, or a post-roll time.
 */
public class AdConfig implements JsonSerializable {
    /**
     * Type used when neither the builder nor the JSON names one; also the field's initial value.
     */
    private static final AdType DEFAULT_TYPE = AdType.LINEAR;
    private AdSource source;
    private List<String> tags;
    private String offset;
    private AdType type = DEFAULT_TYPE;
    private Map<String, String> custParams;

    /**
     * Takes the builder's list and map references as they are, so later changes to them through
     * the builder's inputs are seen here.
     */
    public AdConfig(Builder builder) {
        source = builder.source;
        tags = builder.tags;
        offset = builder.offset;
        type = builder.type;
        custParams = builder.custParams;
    }

    /**
     * Copy constructor: tags and custParams get fresh containers so edits to one config's list or
     * map never reach the other; a null list or map stays null.
     */
    public AdConfig(AdConfig other) {
        this.source = other.source;
        if (other.tags != null) {
            this.tags = new ArrayList<String>();
            for (String tag : other.tags) {
                this.tags.add(tag);
            }
        }
        this.offset = other.offset;
        this.type = other.type;
        if (other.custParams != null) {
            this.custParams = new HashMap<String, String>();
            for (String key : other.custParams.keySet()) {
                this.custParams.put(key, other.custParams.get(key));
            }
        }
    }

    /**
     * Accepts source and tag either nested under an "ad" object or at the top level; offset, type
     * and custParams are always read from the top level.
     */
    public static AdConfig fromJson(JSONObject adJson) throws JSONException {
        Builder builder = new Builder();
        if (adJson.has("ad")) {
            parseSourceAndTags(adJson.getJSONObject("ad"), builder);
        } else {
            parseSourceAndTags(adJson, builder);
        }
        builder.setOffset(adJson.optString("offset", null));
        String typeString = adJson.optString("type", null);
        // A missing type falls back to LINEAR; an unknown name makes valueOf throw
        // IllegalArgumentException rather than JSONException.
        builder.setType(typeString != null ? AdType.valueOf(typeString.toUpperCase(Locale.US)) : DEFAULT_TYPE);

        // Every custParams value is read as a string; a non-string value throws JSONException and
        // the whole parse fails.
        if (adJson.has("custParams")) {
            JSONObject custParamsJson = adJson.getJSONObject("custParams");
            Map<String, String> custParams = new HashMap<String, String>();
            JSONArray names = custParamsJson.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String name = names.getString(i);
                custParams.put(name, custParamsJson.getString(name));
            }
            builder.setCustParams(custParams);
        }

        return builder.build();
    }

    /**
     * Deep-copies each element; a null list gives null, an empty list gives a new empty list.
     */
    public static List<AdConfig> copyAll(List<AdConfig> others) {
        if (others == null) return null;
        List<AdConfig> configs = new ArrayList<AdConfig>();
        for (AdConfig oldConfig : others) {
            configs.add(new AdConfig(oldConfig));
        }
        return configs;
    }

    /**
     * "tag" may be a JSON array or a single string; a missing tag still yields a one-element list
     * holding null, since setTagArray receives a lone null argument.
     */
    private static void parseSourceAndTags(JSONObject adJson, Builder builder) throws JSONException {
        String source = adJson.optString("source", null);
        if (source != null) {
            // Upper-cased here and again inside fromString, so matching ignores case.
            builder.setSource(AdSource.fromString(source.toUpperCase(Locale.US)));
        }
        JSONArray tags = adJson.optJSONArray("tag");
        if (tags != null) {
            List<String> tagList = new ArrayList<String>();
            for (int j = 0; j < tags.length(); j++) {
                tagList.add(tags.getString(j));
            }

            builder.setTags(tagList);
        } else {
            builder.setTagArray(adJson.optString("tag", null));
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject config = new JSONObject();
        try {
            // putOpt drops the key when source is null, so no "source" entry appears.
            config.putOpt("source", source != null ? source.toString().toLowerCase(Locale.US) : null);
            if (tags != null) {
                Object tagObject;
                // One tag is written as a plain string, any other count (none included) as an
                // array, mirroring the two input shapes fromJson accepts.
                if (tags.size() != 1) {
                    JSONArray tagArray = new JSONArray();
                    for (String tag : tags) {
                        tagArray.put(tag);
                    }
                    tagObject = tagArray;
                } else {
                    tagObject = tags.get(0);
                }
                config.put("tag", tagObject);
            }

            // put with a null offset removes the key instead of writing JSON null.
            config.put("offset", offset);
            config.put("type", type.toString().toLowerCase(Locale.US));

            if (custParams != null) {
                JSONObject custJson = new JSONObject();
                for (String key : custParams.keySet()) {
                    custJson.put(key, custParams.get(key));
                }
                config.put("custParams", custJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }


    public String getOffset() {
        return offset;
    }

    public AdSource getSource() {
        return source;
    }

    public List<String> getTags() {
        return tags;
    }

    public static class Builder {
        private AdSource source;
        private List<String> tags;
        private String offset;
        private AdType type = DEFAULT_TYPE;
        private Map<String, String> custParams;

        /**
         * Sets the expected source type of the ad.
         *
         * @param source The ad source - IMA, VAST, etc
         * @return The builder
         */
        public Builder setSource(AdSource source) {
            this.source = source;
            return this;
        }

        /**
         * Sets the type of ad.  Defaults to {@link com.longtailvideo.jwplayer.ads.AdType#LINEAR}.
         * @param type The type of Ad to show.
         * @return The builder
         */
        public Builder setType(AdType type) {
            this.type = type;
            return this;
        }

        /**
         * Sets the offset for this ad
         * @param offset The offset
         * @return The builder
         */
        public Builder setOffset(String offset) {
            this.offset = offset;
            return this;
        }

        /**
         * Sets the list of tags for this ad
         * @param tags The list of tags
         * @return The builder
         */
        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Sets custom params to be sent with this ad.
         * @param params The custom parameter keys and values to send
         * @return The builder
         */
        public Builder setCustParams(Map<String, String> params) {
            this.custParams = params;
            return this;
        }

        /**
         * Sets the tags for this ad from an array
         *
         * @param tagArray The one or more tags to use
         * @return The builder
         */
        public Builder setTagArray(String... tagArray) {
            List<String> tags = new ArrayList<String>();
            Collections.addAll(tags, tagArray);
            this.tags = tags;
            return this;
        }

        /**
         * Builds the {@link com.longtailvideo.jwplayer.ads.AdConfig}
         * @return The built Ad
         */
        public AdConfig build() {
            return new AdConfig(this);
        }
    }
    
    @Override
    public boolean equals(Object other) {
    	if(other == null) return false; 
    	// Exact class check, so subclasses never compare equal to an AdConfig.
    	if(other.getClass() != AdConfig.class) return false;
    	AdConfig otherConfig = (AdConfig)other;
    	// Sources are compared by identity, which is correct for enum constants.
    	if(this.getSource() != otherConfig.getSource()) return false;
    	// A null offset here matches any offset on the other side, so equality is not symmetric on
    	// this field.
    	if(this.getOffset() != null && !this.getOffset().equals(otherConfig.getOffset())) return false;
    	List<String> tags = this.getTags();
    	List<String> otherTags = otherConfig.getTags();
    	// Tags are compared by size and membership, so order is ignored; a null list equals only a
    	// null list. Type and custParams are not compared.
    	if(tags == null || otherTags == null) return tags == otherTags;
    	if(tags.size() != otherTags.size()) return false;
    	for(String tag : tags) {
    		if(!otherTags.contains(tag)) return false;
    	}
    	return true;
    }
    
    @Override
    public int hashCode() {
    	// Only the source and the tag count, since equals ignores tag order and may ignore the offset.
    	return Objects.hash(getSource(), getTags() == null ? -1 : getTags().size());
    }
}
