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
   private final SeekState[] listeners;
   private final Handler handler;
   private final Runnable tickRunnable;
   private final AdDispatcher eventBus;
   PlayerController controller;
   private final PlaybackState errorBus;

   public PlaybackTimeTicker(Handler handler, SeekState[] listeners, AdDispatcher eventBus, PlaybackState errorBus) {
      this.tickRunnable =this :: tick;
      this.listeners = listeners;
      this.handler = handler;
      this.eventBus = eventBus;
      this.errorBus = errorBus;
      this.eventBus.addListener(AdEvent.AD_BREAK_START, this);
      this.errorBus.addListener(StateEvent.ERROR, this);
   }

   public final void stopTicking() {
      this.handler.removeCallbacks(this.tickRunnable);
   }

   @Override
   public final void onAdBreakStart(AdBreakStartEvent event) {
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
      this.stopTicking();
      this.firePlaybackTime();
      this.handler.postDelayed(this.tickRunnable, 50L);
   }

   public final void firePlaybackTime() {
      if(this.controller != null && this.controller.findProvider(this.controller.getProviderType()) != null) {
         RangeEvent mediaInfo = this.controller.findProvider(this.controller.getProviderType()).getMediaInfo();
         if(mediaInfo != null) {
            SeekState[] listeners = this.listeners;
            int count = listeners.length;

            for(int i = 0; i < count; ++i) {
               SeekState listener = listeners[i];
               listener.dispatch(SeekEvent.TIME, mediaInfo);
            }
         }
      }

   }
}
