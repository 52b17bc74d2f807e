/*
 * On each display click, finds the provider for the controller's current type. If that provider
 * implements SizeListener, it asks the controller to request a safe region for it. controller must
 * be assigned before the first click, because onDisplayClick dereferences it directly.
 */
package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.provider.AbstractMediaProvider;
import com.longtailvideo.jwplayer.model.DisplayClickEvent;
import com.longtailvideo.jwplayer.q.o1.DisplayClickListener;

public final class SafeRegionRequester implements DisplayClickListener {
   PlayerController controller;

   @Override
   public final void onDisplayClick(DisplayClickEvent event) {
      AbstractMediaProvider provider = this.controller.findProvider(this.controller.getProviderType());
      // The instanceof test also filters out a null provider, so no request is made in that case.
      if(provider instanceof SizeListener) {
         this.controller.requestSafeRegion((SizeListener)provider);
      }

   }
}
