/*
 * Turns a player config into the list of licensed features it uses, in the fixed order logo, skin,
 * advertising. A logo counts only with a file and a skin only with a URL. A config that uses none
 * of them gives an empty array, never null.
 */
package com.longtailvideo.jwplayer.licensing.scripts;

import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.scripting.requirements.ScriptRequirement;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the licensed features a config uses: a logo image, a skin stylesheet, advertising.
 */
public final class ScriptCallBuilder {
    public static ScriptRequirement[] buildCalls(PlayerConfig config) {
        List<ScriptRequirement> calls = new ArrayList<>();
        if (config.getLogo() != null && config.getLogo().getFile() != null) {
            calls.add(ScriptRequirement.LOGO);
        }
        if (config.getSkin() != null && config.getSkin().getUrl() != null) {
            calls.add(ScriptRequirement.SKIN);
        }
        if (config.hasAdvertising()) {
            calls.add(ScriptRequirement.ADVERTISING);
        }
        return calls.toArray(new ScriptRequirement[0]);
    }
}
