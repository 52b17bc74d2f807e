/*
 * Holds no state. PlayerFactory creates one instance and hands it to DefaultPlayerController.
 */
package com.longtailvideo.jwplayer.m;

final class EmptyHolder {
   public EmptyHolder() {
   }
}
