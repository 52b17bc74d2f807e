/*
 * Points the hardware volume keys at the music stream while content plays. Before play it sets the
 * Activity's volume control stream to STREAM_MUSIC. On pause or completion it returns the stream
 * to USE_DEFAULT_STREAM_TYPE. Its constructor registers it on the given dispatchers, so
 * constructing it is the whole setup. When the context is not an Activity, every callback does
 * nothing.
 */
package com.longtailvideo.jwplayer.m;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.PlaybackState;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.BeforePlayEvent;
import com.longtailvideo.jwplayer.model.CompleteEvent;
import com.longtailvideo.jwplayer.model.PauseEvent;
import com.longtailvideo.jwplayer.q.o1.BeforePlayListener;
import com.longtailvideo.jwplayer.q.o1.CompleteListener;
import com.longtailvideo.jwplayer.q.o1.PauseListener;

public final class VolumeStreamController implements BeforePlayListener, CompleteListener, PauseListener {
    /**
     * Used only to reach an Activity. Any other Context type makes the callbacks do nothing.
     */
    private Context context;

    public VolumeStreamController(Context context, PlaybackState playbackState, AdDispatcher adDispatcher) {
        this.context = context;
        // Before-play comes from the advertising dispatcher, while complete and pause come from
        // the playback state.
        adDispatcher.addListener(AdEvent.BEFORE_PLAY, this);
        playbackState.addListener(StateEvent.COMPLETE, this);
        playbackState.addListener(StateEvent.PAUSE, this);
    }

    private void resetVolumeControlStream() {
        // Shared by onComplete and onPause, so both end states restore the default stream.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    }

    @Override
    public final void onComplete(CompleteEvent event) {
        resetVolumeControlStream();
    }

    @Override
    public final void onPause(PauseEvent event) {
        resetVolumeControlStream();
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent event) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }
}
