/*
 * Tells whether a key edition's enum name appears among a requirement's editions; a null edition
 * gives false.
 */
package com.longtailvideo.jwplayer.scripting.requirements;

import android.content.Context;

import com.longtailvideo.jwplayer.keys.store.KeyType;

public final class ScriptRequirements {
    public static boolean isSatisfied(Context context, ScriptRequirement requirement, KeyType edition) {
        return edition != null && requirement.editions.contains(edition.name());
    }
}
