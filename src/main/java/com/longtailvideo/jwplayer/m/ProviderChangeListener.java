package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.provider.AbstractMediaProvider;
import com.longtailvideo.jwplayer.model.ReadyEvent;
import com.longtailvideo.jwplayer.q.o1.GroupVisitor;

public final class ProviderChangeListener implements GroupVisitor {
   PlayerController controller;

   @Override
   public final void visit(ReadyEvent event) {
      AbstractMediaProvider provider = this.controller.findProvider(this.controller.getProviderType());
      if(provider instanceof SizeListener) {
         this.controller.visit((SizeListener)provider);
      }

   }
}
