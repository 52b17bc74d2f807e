/*
 * Maps ad client names to sources; each constant keeps a label, and toString returns it in lower
 * case, e.g. IMA gives "googima_sdks".
 */
package com.longtailvideo.jwplayer.ads;

import java.util.Locale;

public enum AdSource {
	VAST("VAST"),
	IMA("GOOGIMA_SDKS"),
    FW("FREEWHEEL_SDKS"),
    IMA_DAI("IMA_DAI");

    private final String label;

    private AdSource(String label) {
    	this.label = label;
    }
    
    /**
     * Matches by substring, and the first constant wins; e.g. "ima" hits IMA before IMA_DAI.
     * Unmatched input reaches valueOf, which throws IllegalArgumentException.
     */
    public static AdSource fromString(String typeString) {
    	for(AdSource source : AdSource.values()) {
    		if(source.label.contains(typeString.toUpperCase(Locale.US)) || source.name().contains(typeString.toUpperCase(Locale.US))) {
    			return source;
    		}
    	}
    	return AdSource.valueOf(typeString.toUpperCase(Locale.US));
    }
    
    @Override
    public final String toString() {
    	return this.label.toLowerCase(Locale.US);
    }
}
