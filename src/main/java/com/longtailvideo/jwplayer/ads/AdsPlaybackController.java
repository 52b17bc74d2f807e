package com.longtailvideo.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.AdsLoader;

/**
 * The ad side of an item as the native provider sees it (ima.ImaController is the one implementation):
 * the schedule that decides whether content may play, the player of the pending ad break, and the
 * IMA loader told when the content has completed.
 */
public abstract class AdsPlaybackController {
    public interface AdPlayer {
        /**
         * Plays the break that is due next.
         */
        void playPendingAd();
    }

    /**
     * Public fields set by the implementation; each is null until it is assigned.
     */
    public AdBreakController adSchedule;
    public AdPlayer adPlayer;
    public AdsLoader imaLoader;

    /**
     * Reports the end of the content once no ad break is left to play after it.
     */
    public abstract void completeContent();
}
