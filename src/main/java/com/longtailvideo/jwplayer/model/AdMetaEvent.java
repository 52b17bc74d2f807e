package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.CompanionAd;
import com.longtailvideo.jwplayer.playlist2.MediaFormat;

import java.util.ArrayList;

/**
 * Event describing a playlist item.
 */
public class AdMetaEvent implements Event {

    /**
     * The parameters take mixed types, and their names do not match those types. For example,
     * image_height is an AdBreakSpec, file is an int, and track_kind is a list of companion ads.
     * Callers must therefore follow the exact positional order and types.
     */
    public AdMetaEvent(AdSource index,
                             String title,
                             String mediaid,
                             String description,
                             String link,
                             String image,
                             AdPosition type,
                             int duration,
                             int starttime,
                             int cue,
                             String tags,
                             int image_width,
                             AdBreakSpec image_height,
                             String provider,
                             String credits_event_cat,
                             String credits_event_action,
                             String load,
                             String token,
                             Boolean features,
                             int file,
                             String label,
                             String is_live,
                             Boolean captiontracks,
                             String[] type_name,
                             MediaFormat type_data,
                             boolean qualities,
                             String tracks_getsources,
                             String[] sources_tracks,
                             String track_label,
                             ArrayList<CompanionAd> track_kind,
                             String track_file,
                             String track_start,
                             String websource,
                             String image_url,
                             String data_tracks) {
    }
}
