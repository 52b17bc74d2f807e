/*
 * Creates a new ContentRepository from the App companion's instance on every getCache call.
 */
package com.lanlaTix.player.app;

import data.source.local.content.repository.ContentRepository;

public final class CacheFactory {

    public static final ContentRepository getCache() {
        return new ContentRepository(App.Companion.getInstance());
    }
}
