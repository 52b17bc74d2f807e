/*
 * Runs IMA client-side ads for a playlist. start builds the ad-break schedule, and playPendingAd
 * asks the IMA loader for the next due break's first tag. The loader's callbacks start an ads
 * manager, pause content while an ad runs and end the break. Ending a break releases the manager
 * and then plays the next due break, completes the content or resumes it. adPlaying, read through
 * isPlaying, tracks whether an ad currently holds the screen.
 */
package com.longtailvideo.jwplayer.ima;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.WebPageListener;
import com.longtailvideo.jwplayer.ads.AbstractAd;
import com.longtailvideo.jwplayer.ads.AdBreakController;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.AdsPlaybackController;
import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.PlaybackState;
import com.longtailvideo.jwplayer.bridge.events.state.PlaylistState;
import com.longtailvideo.jwplayer.bridge.events.state.ViewabilityState;
import com.longtailvideo.jwplayer.m.DefaultPlayerModel;
import com.longtailvideo.jwplayer.m.JsPlayerState;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.player.PlayerManager;
import com.longtailvideo.jwplayer.playlist.PlaylistCache;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.provider.PlayerProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays an item's IMA ad schedule around the native content: a due break is requested when play is
 * pressed (pre-roll) or when the content ends (post-roll). A break that fails to load is dropped and
 * the content goes on.
 */
public final class ImaController extends AdsPlaybackController implements AdsPlaybackController.AdPlayer,
        AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener {
    private static final String TAG = "ImaController";

    /**
     * Kept to create one AdsRequest for each break that is requested.
     */
    private final ImaSdkFactory sdkFactory;
    private final PlayerProvider playerProvider;
    /**
     * Manager of the break being played. It is null between breaks and is destroyed before the
     * next break is requested.
     */
    private AdsManager adsManager;
    /**
     * True from the content-pause request until the break ends, an error drops it, or release
     * runs.
     */
    private boolean adPlaying;

    public ImaController(Context context, ImaSdkFactory sdkFactory, ImaSdkSettings settings, PlayerAdapter playerAdapter,
                         JWPlayerView playerView, ViewAdapter viewAdapter, PlayerProvider playerProvider, PlayerManager player,
                         DefaultPlayerModel playerModel, DefaultPlayerController controller, PlaybackState playbackState,
                         AdDispatcher adDispatcher, PlaylistState playlistState, ViewabilityState viewabilityState,
                         WebPageListener webPageListener, List<View> obstructions) {
        this.sdkFactory = sdkFactory;
        this.playerProvider = playerProvider;
        // Registering this object as both error and loaded listener means every request's result
        // comes back through onAdsManagerLoaded or onAdError.
        imaLoader = sdkFactory.createAdsLoader(context, settings);
        imaLoader.addAdErrorListener(this);
        imaLoader.addAdsLoadedListener(this);
        // Installs this controller as the superclass's ad player.
        adPlayer = this;
    }

    /**
     * Takes the schedule from the advertising block, or else from the first playlist item that has one.
     * A single VMAP tag is one break at the start; IMA plays the breaks it names.
     */
    public void start(AbstractAd advertising, List<MediaEntry> playlist, Handler handler, boolean clearOverlays, PlaylistCache adRequests) {
        // The schedule comes from the first of three sources that yields breaks: the advertising
        // JSON's schedule array, a lone tag in that JSON, then the first playlist item with a
        // non-empty schedule.
        List<AdConfig> schedule = new ArrayList<>();
        JSONObject json = advertising != null ? advertising.toJson() : null;
        if (json != null) {
            JSONArray breaks = json.optJSONArray("schedule");
            try {
                // A malformed entry throws out of the loop at that point; breaks read before it
                // stay in the schedule.
                for (int i = 0; breaks != null && i < breaks.length(); i++) {
                    schedule.add(AdConfig.fromJson(breaks.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Log.w(TAG, "Unreadable ad schedule", e);
            }
            String vmapTag = json.optString("tag", null);
            // The tag counts only when there is no schedule array at all. For example, an empty
            // array plus a tag gives no breaks here, and the search falls through to the playlist.
            if (breaks == null && vmapTag != null) {
                // The tag becomes one IMA break at offset pre, so it is due before the content.
                schedule.add(new AdConfig.Builder().setSource(AdSource.IMA).setTagArray(vmapTag).setOffset("pre").build());
            }
        }
        // Reached only when the advertising block gave nothing. Just the first item with a
        // schedule is used; later items' schedules are ignored.
        if (schedule.isEmpty() && playlist != null) {
            for (MediaEntry entry : playlist) {
                if (entry.getAdSchedule() != null && !entry.getAdSchedule().isEmpty()) {
                    schedule.addAll(entry.getAdSchedule());
                    break;
                }
            }
        }
        // Replaces any earlier schedule, so calling start again drops breaks not yet played.
        adSchedule = new AdBreakController(schedule, this);
    }

    @Override
    public void playPendingAd() {
        // A null break means nothing is due, so content is left as it is.
        AdConfig adBreak = adSchedule.startNextBreak();
        if (adBreak == null) {
            return;
        }
        // A break without tags is ended at once. This moves on to the next break or back to
        // content, just as a failed load would.
        if (adBreak.getTags() == null || adBreak.getTags().isEmpty()) {
            endBreak();
            return;
        }
        AdsRequest request = sdkFactory.createAdsRequest();
        // Only the first tag is requested; any further tags in the break are not tried.
        request.setAdTagUrl(adBreak.getTags().get(0));
        // The answer arrives later through onAdsManagerLoaded or onAdError.
        imaLoader.requestAds(request);
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        adsManager = event.getAdsManager();
        // The manager also reports to this object, so its content pause and resume requests reach
        // onAdEvent and its errors reach onAdError.
        adsManager.addAdEventListener(this);
        adsManager.addAdErrorListener(this);
        // init prepares the manager and start begins the break's first ad.
        adsManager.init();
        adsManager.start();
    }

    @Override
    public void onAdEvent(AdEvent event) {
        switch (event.getType()) {
            // The flag is set before the player is paused, so isPlaying already reports the ad
            // while content stops.
            case CONTENT_PAUSE_REQUESTED:
                adPlaying = true;
                playerProvider.pause();
                break;
            // The resume request marks the end of the break; other event types are ignored.
            case CONTENT_RESUME_REQUESTED:
                endBreak();
                break;
        }
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        // Errors from the loader and from the manager both land here, and the break is dropped
        // just as if it had finished.
        Log.w(TAG, "Ad break dropped: " + event.getError().getMessage());
        endBreak();
    }

    // After a break the next due one plays; else the content resumes, or completes if it had ended.
    private void endBreak() {
        adPlaying = false;
        // Destroying the manager before any next request keeps at most one manager alive.
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        // The schedule learns of the end first, so the checks below see the state after this
        // break.
        adSchedule.breakEnded();
        if (adSchedule.hasPendingBreaks()) {
            playPendingAd();
        } else if (adSchedule.isContentComplete()) {
            completeContent();
        } else {
            playerProvider.play();
        }
    }

    @Override
    public void completeContent() {
        // Reports COMPLETE to the player controller under the current provider's id.
        playerProvider.playerController.sendStateEvent(playerProvider.getProviderId(), JsPlayerState.COMPLETE);
    }

    public boolean isPlaying() {
        return adPlaying;
    }

    public void pause() {
        // Only a loaded manager can be paused or resumed; between breaks these calls do nothing.
        if (adsManager != null) {
            adsManager.pause();
        }
    }

    public void resume() {
        if (adsManager != null) {
            adsManager.resume();
        }
    }

    public void release() {
        // Detaching the listeners first stops a late loader answer from starting a manager after
        // release.
        imaLoader.removeAdErrorListener(this);
        imaLoader.removeAdsLoadedListener(this);
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        adPlaying = false;
    }
}
