package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.VmapInfo;
import com.longtailvideo.jwplayer.playlist2.MediaFormat;

/**
 * Event built from ad position, ad source, media format and VMAP info plus many string, boolean
 * and array fields.
 */
public class AdImpressionEvent implements Event {
    /**
     * Argument names do not describe their types; pass values by position.
     */
    public AdImpressionEvent(AdPosition type,
                         String adtag,
                         String client,
                         String item,
                         String vmap,
                         AdSource skipmessage,
                         String skiponlyoffset,
                         String skiptext,
                         MediaFormat skip,
                         String offset,
                         String companiondivid,
                         String sideloadingnative,
                         VmapInfo sideloadingprovider,
                         String type_name,
                         String type_data,
                         Boolean type_preload,
                         String[] type_entities,
                         Boolean type_exchange,
                         String[] type_context,
                         String data,
                         String url) {
    }
}
