/*
 * Holds every listener of one engine. Callers add and remove listeners through the public methods,
 * and ExoPlayerEngine reads these package-private fields directly, iterating each set when
 * ExoPlayer reports an event. Adding a listener that is already present leaves the set unchanged,
 * and an iteration sees the set as it was when that iteration began. Metadata has a single slot
 * rather than a set: setMetadataListener replaces any earlier listener, and null clears it.
 */
package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.listeners.AnalyticsListener;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.listeners.PlayerInstanceHolder;
import com.longtailvideo.jwplayer.listeners.TextOutputListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners of one engine. The sets allow changes while the engine notifies them.
 */
public final class EngineListeners {
    final Set<PlayerEventListener> playerEventListeners = new CopyOnWriteArraySet<>();
    final Set<TextOutputListener> textOutputListeners = new CopyOnWriteArraySet<>();
    final Set<TimelineListener> timelineListeners = new CopyOnWriteArraySet<>();
    final Set<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
    final Set<PlayerInstanceHolder> playerInstanceHolders = new CopyOnWriteArraySet<>();
    /**
     * Only one metadata listener at a time; a null value means metadata is dropped, and the engine
     * checks for this before calling it.
     */
    MetadataListener metadataListener;

    public void addPlayerEventListener(PlayerEventListener listener) {
        playerEventListeners.add(listener);
    }

    public void removePlayerEventListener(PlayerEventListener listener) {
        playerEventListeners.remove(listener);
    }

    public void addTextOutputListener(TextOutputListener listener) {
        textOutputListeners.add(listener);
    }

    public void removeTextOutputListener(TextOutputListener listener) {
        textOutputListeners.remove(listener);
    }

    public void setMetadataListener(MetadataListener listener) {
        metadataListener = listener;
    }

    public void addTimelineListener(TimelineListener listener) {
        timelineListeners.add(listener);
    }

    public void removeTimelineListener(TimelineListener listener) {
        timelineListeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void addPlayerInstanceHolder(PlayerInstanceHolder holder) {
        playerInstanceHolders.add(holder);
    }

    public void removePlayerInstanceHolder(PlayerInstanceHolder holder) {
        playerInstanceHolders.remove(holder);
    }
}
