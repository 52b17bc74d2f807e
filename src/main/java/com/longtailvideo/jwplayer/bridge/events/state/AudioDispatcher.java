/*
 * Hands an audio track event to its listeners by casting the event data and listener set to the
 * types its AudioTrackEvent constant implies, then calling each listener once.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.AudioTrackEvent;
import com.longtailvideo.jwplayer.model.AudioTrackChangedEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.TrackList;
import com.longtailvideo.jwplayer.q.o1.AudioTrackChangedListener;
import com.longtailvideo.jwplayer.q.o1.AudioTracksListener;

import java.util.Set;

public final class AudioDispatcher extends EventDispatcher<AudioTrackEvent> {

    /**
     * A null type throws NullPointerException at the switch; any constant without a case is
     * ignored.
     */
    @Override
    final void deliver(AudioTrackEvent type, Set<?> listeners, Event event) {
        switch (type) {
            case AUDIO_TRACKS:
                // AUDIO_TRACKS carries a TrackList for AudioTracksListener.
                TrackList trackList = (TrackList) event;
                // The set cast is unchecked, so a listener of another type fails only when the
                // loop reaches it, after earlier listeners were called.
                @SuppressWarnings("unchecked")
                Set<AudioTracksListener> audioTracksListeners = (Set<AudioTracksListener>) listeners;
                // Every listener gets the same TrackList object, in the set's iteration order.
                for (AudioTracksListener listener : audioTracksListeners) {
                    listener.onAudioTracks(trackList);
                }
                // This break stops AUDIO_TRACKS from falling into the AUDIO_TRACK_CHANGED cast.
                break;

            case AUDIO_TRACK_CHANGED:
                // AUDIO_TRACK_CHANGED carries an AudioTrackChangedEvent for AudioTrackChangedListener.
                AudioTrackChangedEvent audioTrackChangedEvent = (AudioTrackChangedEvent) event;
                @SuppressWarnings("unchecked")
                Set<AudioTrackChangedListener> audioTrackChangedListeners = (Set<AudioTrackChangedListener>) listeners;
                for (AudioTrackChangedListener listener : audioTrackChangedListeners) {
                    listener.onAudioTrackChanged(audioTrackChangedEvent);
                }
                break;
        }
    }
}
