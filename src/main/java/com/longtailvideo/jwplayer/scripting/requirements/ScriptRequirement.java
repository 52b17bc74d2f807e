package com.longtailvideo.jwplayer.scripting.requirements;

import java.util.Arrays;
import java.util.List;

/**
 * A licensed feature a script uses, with the editions that include it.
 */
public enum ScriptRequirement {
    LOGO("PREMIUM", "PLATINUM", "LEGACY_ADS"),
    SKIN("PREMIUM", "PLATINUM", "LEGACY_ADS"),
    ADVERTISING("PLATINUM", "LEGACY_ADS");

    final List<String> editions;

    ScriptRequirement(String... editions) {
        this.editions = Arrays.asList(editions);
    }
}
