/*
 * Polls the active media provider every 50 ms on the given Handler. Each time, it dispatches the
 * provider's media info as a TIME event to every supplied SeekState. tick runs one poll and
 * reposts itself. stopTicking removes the pending post, and it also runs on playback errors and on
 * ad breaks whose provider is AdSource.FW. The controller field starts null, and PlayerFactory
 * assigns it after building the controller. Until then firePlaybackTime dispatches nothing.
 */
package com.longtailvideo.jwplayer.m;

import android.os.Handler;

import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.PlaybackState;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.ErrorEvent;
import com.longtailvideo.jwplayer.model.AdBreakStartEvent;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.q.o1.AdBreakStartListener;
import com.longtailvideo.jwplayer.q.o1.ErrorListener;

public final class PlaybackTimeTicker implements PlaybackTicker, AdBreakStartListener, ErrorListener {
   private final SeekState[] seekStates;
   private final Handler handler;
   private final Runnable tickRunnable;
   private final AdDispatcher adDispatcher;
   /**
    * While this is null, ticks keep being scheduled but dispatch nothing.
    */
   PlayerController controller;
   private final PlaybackState playbackState;

   public PlaybackTimeTicker(Handler handler, SeekState[] seekStates, AdDispatcher adDispatcher, PlaybackState playbackState) {
      // Keeping a single Runnable instance lets removeCallbacks match exactly what postDelayed
      // scheduled.
      this.tickRunnable =this :: tick;
      this.seekStates = seekStates;
      this.handler = handler;
      this.adDispatcher = adDispatcher;
      this.playbackState = playbackState;
      // Registering here means every constructed ticker stops on ad-break starts and playback
      // errors without any further setup.
      this.adDispatcher.addListener(AdEvent.AD_BREAK_START, this);
      this.playbackState.addListener(StateEvent.ERROR, this);
   }

   public final void stopTicking() {
      this.handler.removeCallbacks(this.tickRunnable);
   }

   @Override
   public final void onAdBreakStart(AdBreakStartEvent event) {
      // Only ad breaks from AdSource.FW stop the ticker. Breaks from any other source leave it
      // running.
      if(event.getProvider() == AdSource.FW) {
         this.stopTicking();
      }
   }

   @Override
   public final void onError(ErrorEvent event) {
      this.stopTicking();
   }

   // Dispatches the current time, then schedules the next tick in 50 ms.
   public final void tick() {
      // Removing the pending post first keeps at most one tick scheduled, so calling tick again
      // restarts the 50 ms cycle instead of starting a second loop.
      this.stopTicking();
      this.firePlaybackTime();
      this.handler.postDelayed(this.tickRunnable, 50L);
   }

   public final void firePlaybackTime() {
      // A missing controller, a missing provider for the current type or null media info each skip
      // the dispatch. The loop keeps running in all three cases.
      if(this.controller != null && this.controller.findProvider(this.controller.getProviderType()) != null) {
         RangeEvent mediaInfo = this.controller.findProvider(this.controller.getProviderType()).getMediaInfo();
         if(mediaInfo != null) {
            SeekState[] seekStates = this.seekStates;
            int count = seekStates.length;

            for(int i = 0; i < count; ++i) {
               SeekState seekState = seekStates[i];
               seekState.dispatch(SeekEvent.TIME, mediaInfo);
            }
         }
      }

   }
}
