package com.longtailvideo.jwplayer.scripting.requirements;

import java.util.Arrays;
import java.util.List;

/**
 * A licensed feature a script uses, with the editions that include it.
 */
public enum ScriptRequirement {
    LOGO("PREMIUM", "PLATINUM", "ENTERPRISE", "LEGACY_ADS"),
    SKIN("PREMIUM", "PLATINUM", "ENTERPRISE", "LEGACY_ADS"),
    ADVERTISING("PLATINUM", "ENTERPRISE", "LEGACY_ADS");

    final List<String> editions;

    ScriptRequirement(String... editions) {
        this.editions = Arrays.asList(editions);
    }
}
