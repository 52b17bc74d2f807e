package com.longtailvideo.jwplayer.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad breaks of an item's schedule. Pre-rolls (offset "pre" or none) are due before the content
 * may play, post-rolls once the content has completed. Breaks at other offsets wait for the ad SDK
 * and never hold the content.
 */
public final class AdBreakController {
    private final List<AdConfig> pending;
    private final AdsPlaybackController.AdPlayer adPlayer;
    private AdConfig current;
    private boolean contentComplete;

    public AdBreakController(List<AdConfig> schedule, AdsPlaybackController.AdPlayer adPlayer) {
        // Copied, so taking breaks off the schedule does not change the caller's list.
        this.pending = new ArrayList<>(schedule);
        this.adPlayer = adPlayer;
    }

    private AdConfig nextDue() {
        for (AdConfig adBreak : pending) {
            String offset = adBreak.getOffset();
            // && binds tighter than ||, so a post-roll is due only after the content completes,
            // while a pre-roll or a break with no offset is always due. The first match in
            // schedule order wins.
            if (offset == null || "pre".equalsIgnoreCase(offset) || contentComplete && "post".equalsIgnoreCase(offset)) {
                return adBreak;
            }
        }
        return null;
    }

    public boolean isContentAllowed() {
        // Content is held while a break is running, or while a pre-roll (or, after completion, a
        // post-roll) is still due.
        return current == null && nextDue() == null;
    }

    public boolean hasPendingBreaks() {
        return current != null || nextDue() != null;
    }

    public boolean isFinished() {
        // Breaks at other offsets stay pending, so this can remain false after the content and its
        // post-rolls are done.
        return current == null && pending.isEmpty();
    }

    public boolean isContentComplete() {
        return contentComplete;
    }

    /**
     * The content has ended: a due post-roll is played now.
     */
    public void notifyContentComplete() {
        contentComplete = true;
        // Nothing starts while a break is running.
        if (current == null && nextDue() != null) {
            adPlayer.playPendingAd();
        }
    }

    /**
     * Takes the next due break off the schedule; null when none is due or one is still running.
     */
    public AdConfig startNextBreak() {
        if (current != null) {
            return null;
        }
        current = nextDue();
        // When nothing is due, current is null and no entry is removed.
        pending.remove(current);
        return current;
    }

    public void breakEnded() {
        current = null;
    }
}
