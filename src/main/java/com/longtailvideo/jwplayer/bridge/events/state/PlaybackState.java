package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.ConfigTag;
import com.longtailvideo.jwplayer.model.EmptyEvent;
import com.longtailvideo.jwplayer.model.ErrorEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.MediaEvent;
import com.longtailvideo.jwplayer.model.MediaSelectEvent;
import com.longtailvideo.jwplayer.model.SeekEvent;
import com.longtailvideo.jwplayer.model.ProgressSourceEvent;
import com.longtailvideo.jwplayer.model.SimpleErrorEvent;
import com.longtailvideo.jwplayer.model.VolumeEvent;
import com.longtailvideo.jwplayer.q.o1.ConfigVisitor;
import com.longtailvideo.jwplayer.q.o1.ByteRangeVisitor;
import com.longtailvideo.jwplayer.q.o1.NameVisitor;
import com.longtailvideo.jwplayer.q.o1.LevelVisitor;
import com.longtailvideo.jwplayer.q.o1.TargetVisitor;
import com.longtailvideo.jwplayer.q.o1.KeyTagVisitor;
import com.longtailvideo.jwplayer.q.o1.IndexVisitor;
import com.longtailvideo.jwplayer.q.o1.UriVisitor;
import com.longtailvideo.jwplayer.q.o1.FloatVisitor;

import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PlaybackState extends FilteredDispatcher {

    public PlaybackState(PlaylistState playlistControl, AdDispatcher adDispatcher) {
        // ERROR and WARNING are the only types still delivered while IMA DAI is active, so
        // listeners keep seeing failures during DAI.
        super(playlistControl, adDispatcher, new StateEvent[]{StateEvent.ERROR, StateEvent.WARNING});
    }

    @Override
    final void handleEvent(Enum type, Set listeners, Event event) {
        // Each case casts both the listener set and the event. An event of the wrong class throws
        // ClassCastException before any listener in that case is called.
        switch ((StateEvent) type) {
            case PLAY:
                for (UriVisitor v : (Set<UriVisitor>) listeners) {
                    v.visit((MediaSelectEvent) event);
                }
                break;
            case PAUSE:
                for (IndexVisitor v : (Set<IndexVisitor>) listeners) {
                    v.visit((ProgressSourceEvent) event);
                }
                break;
            case BUFFER:
                for (ConfigVisitor v : (Set<ConfigVisitor>) listeners) {
                    v.visit((ConfigTag) event);
                }
                break;
            case IDLE:
                for (KeyTagVisitor v : (Set<KeyTagVisitor>) listeners) {
                    v.visit((MediaEvent) event);
                }
                break;
            case COMPLETE:
                for (ByteRangeVisitor v : (Set<ByteRangeVisitor>) listeners) {
                    v.visit((EmptyEvent) event);
                }
                // Returning here has the same effect as break, since nothing follows the switch.
                return;
            case FIRST_FRAME:
                for (TargetVisitor v : (Set<TargetVisitor>) listeners) {
                    v.visit((VolumeEvent) event);
                }
                break;
            case ERROR:
                for (LevelVisitor v : (Set<LevelVisitor>) listeners) {
                    v.visit((ErrorEvent) event);
                }
                break;
            case WARNING:
                for (NameVisitor v : (Set<NameVisitor>) listeners) {
                    v.visit((SimpleErrorEvent) event);
                }
                break;
            case PLAYBACK_RATE_CHANGED:
                // Converted once, outside the loop, so every FloatVisitor receives the same value.
                float rate = (float) ((SeekEvent) event).getProgress();
                for (FloatVisitor v : (Set<FloatVisitor>) listeners) {
                    v.visit(rate);
                }
                break;
        }
    }
}
