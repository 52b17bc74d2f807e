/*
 * Turns an ad event constant plus its JSON payload into a typed model event. parse casts the
 * constant to AdEvent, switches on it, and either builds the event inline or hands the same
 * JSONObject to parseImpression or parseAdMeta. Most cases take position and source from JsonUtils
 * and read the other fields directly: get* calls mark keys whose absence ends parsing with a
 * JSONException, and opt* calls supply fallbacks. parseAdMeta in turn uses parseAdSchedule and
 * toStringArray for nested data. The class holds no state.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.ads.AdBreak;
import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.CompanionAd;
import com.longtailvideo.jwplayer.ads.VmapInfo;
import com.longtailvideo.jwplayer.m.PlayerState;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.model.AdScheduleEvent;
import com.longtailvideo.jwplayer.model.AdBreakSpec;
import com.longtailvideo.jwplayer.model.AdCompleteEvent;
import com.longtailvideo.jwplayer.model.AdViewableImpressionEvent;
import com.longtailvideo.jwplayer.model.AdTimeEvent;
import com.longtailvideo.jwplayer.model.BeforePlayEvent;
import com.longtailvideo.jwplayer.model.AdPauseEvent;
import com.longtailvideo.jwplayer.model.AdCompanionsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.AdImpressionEvent;
import com.longtailvideo.jwplayer.model.AdRequestEvent;
import com.longtailvideo.jwplayer.model.AdErrorEvent;
import com.longtailvideo.jwplayer.model.AdStartedEvent;
import com.longtailvideo.jwplayer.model.AdBreakIgnoredEvent;
import com.longtailvideo.jwplayer.model.AdMetaEvent;
import com.longtailvideo.jwplayer.model.AdBreakStartEvent;
import com.longtailvideo.jwplayer.model.AdPlayEvent;
import com.longtailvideo.jwplayer.model.AdBreakEndEvent;
import com.longtailvideo.jwplayer.model.AdClickEvent;
import com.longtailvideo.jwplayer.model.BeforeCompleteEvent;
import com.longtailvideo.jwplayer.model.AdSkippedEvent;
import com.longtailvideo.jwplayer.model.AdWarningEvent;
import com.longtailvideo.jwplayer.playlist2.MediaFile;
import com.longtailvideo.jwplayer.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventParser implements EventParser {
    @Override
    public final Event parse(Enum event, JSONObject props) throws JSONException {
        // The cast throws ClassCastException if a constant of another enum is passed, because the
        // raw Enum parameter accepts any enum.
        AdEvent type = (AdEvent) event;
        switch (type) {
            case AD_BREAK_START:
                // Break start, end, ignored and request all read position and source the same way,
                // from the flat payload through JsonUtils.
                AdPosition startPosition = JsonUtils.parseAdPosition(props);
                AdSource startSource = JsonUtils.parseAdSource(props);
                return new AdBreakStartEvent(startPosition, startSource);
            case AD_BREAK_END:
                AdPosition endPosition = JsonUtils.parseAdPosition(props);
                AdSource endSource = JsonUtils.parseAdSource(props);
                return new AdBreakEndEvent(endPosition, endSource);
            case AD_IMPRESSION:
                return parseImpression(props);
            case AD_META:
                return parseAdMeta(props);
            case AD_BREAK_IGNORED:
                AdPosition ignoredPos = JsonUtils.parseAdPosition(props);
                AdSource ignoredSource = JsonUtils.parseAdSource(props);
                return new AdBreakIgnoredEvent(ignoredPos, ignoredSource);
            case AD_CLICK:
                AdSource source = JsonUtils.parseAdSource(props);
                // Both tag and creativetype are required here, so a payload missing either throws
                // JSONException instead of producing a click event.
                String tag = props.getString("tag");
                String creative = props.getString("creativetype");
                return new AdClickEvent(source, tag, creative);
            case AD_COMPANIONS:
                String compTag = props.getString("tag");
                JSONArray companions = props.getJSONArray("companions");
                ArrayList<CompanionAd> compAdList = new ArrayList<CompanionAd>();

                // Transform
                for (int i = 0; i < companions.length(); i++) {
                    compAdList.add(CompanionAd.fromJson(companions.getJSONObject(i)));
                }
                return new AdCompanionsEvent(compTag, compAdList);
            case AD_COMPLETE:
                AdSource completeSource = JsonUtils.parseAdSource(props);
                // Unlike the click and skip cases, completion accepts a missing tag or
                // creativetype and substitutes empty strings.
                String completeTag = props.optString("tag", "");
                String completeCreative = props.optString("creativetype", "");
                return new AdCompleteEvent(completeSource, completeTag, completeCreative);
            case AD_ERROR:
                // The tag falls back first to the vmap value and then to "unknown". A payload with
                // only vmap "v1" gives tag "v1", and an empty payload gives "unknown" for both tag
                // and message.
                String errorTag = props.optString("tag", props.optString("vmap", "unknown"));
                String message = props.optString("message", "unknown");
                return new AdErrorEvent(errorTag, message);
            case AD_WARNING:
                String tagUrl = props.optString("vmap", "unknown");
                String warning = props.optString("message", "unknown");
                // Both codes default to -1 when absent or not numeric, and the warning's tag URL
                // is read only from vmap, never from tag.
                int errorCode = props.optInt("adErrorCode", -1);
                int vastCode = props.optInt("code", -1);
                return new AdWarningEvent(tagUrl, warning, errorCode, vastCode);
            case AD_STARTED:
                String startedTag = props.getString("tag");
                String startedCreative = props.getString("creativetype");
                return new AdStartedEvent(startedTag, startedCreative);
            case AD_SKIPPED:
                AdSource skippedSource = JsonUtils.parseAdSource(props);
                String skippedCreative = props.getString("creativetype");
                String skippedTag = props.getString("tag");
                return new AdSkippedEvent(skippedSource, skippedCreative, skippedTag);
            case AD_TIME:
                AdSource timeSource = JsonUtils.parseAdSource(props);
                // creativetype may be null here, but duration, position and tag must be present;
                // sequence defaults to -1.
                String timeCreative = props.optString("creativetype", null);
                double duration = props.getDouble("duration");
                double position = props.getDouble("position");
                int sequence = props.optInt("sequence", -1);
                String timeTag = props.getString("tag");
                return new AdTimeEvent(timeSource, timeCreative, duration, position, sequence, timeTag);
            case AD_SCHEDULE:
                String scheduleTag = props.getString("tag");
                AdSource scheduleSource = JsonUtils.parseAdSource(props);
                List<AdBreak> adBreaks =
                        AdBreak.listFromJson(props.getJSONArray("adbreaks"));
                return new AdScheduleEvent(scheduleSource, adBreaks, scheduleTag);
            case AD_PLAY:
                String playCreative = props.getString("creativetype");
                // State strings are upper-cased with Locale.US before the enum lookup, so
                // "playing" is looked up as PLAYING whatever the device locale. A name matching no
                // constant makes valueOf throw IllegalArgumentException, which is not a
                // JSONException.
                PlayerState playNewState = PlayerState.valueOf(props.getString("newstate").toUpperCase(Locale.US));
                PlayerState playOldState = PlayerState.valueOf(props.getString("oldstate").toUpperCase(Locale.US));
                String playTag = props.getString("tag");
                return new AdPlayEvent(playCreative, playNewState, playOldState, playTag);
            case AD_PAUSE:
                String pauseCreative = props.getString("creativetype");
                // This uses the same state conversion as the play case, with the same
                // IllegalArgumentException on an unknown state name.
                PlayerState state = PlayerState.valueOf(props.getString("newstate").toUpperCase(Locale.US));
                PlayerState oldState = PlayerState.valueOf(props.getString("oldstate").toUpperCase(Locale.US));
                String pauseTag = props.getString("tag");
                return new AdPauseEvent(pauseCreative, state, oldState, pauseTag);
            case BEFORE_PLAY:
                // These two events carry no payload data, so props is not read.
                return new BeforePlayEvent();
            case BEFORE_COMPLETE:
                return new BeforeCompleteEvent();
            case AD_REQUEST:
                AdPosition requestPosition = JsonUtils.parseAdPosition(props);
                AdSource requestSource = JsonUtils.parseAdSource(props);
                // offset defaults to an empty string, while tag is mandatory.
                String requestOffset = props.optString("offset", "");
                String requestTag = props.getString("tag");
                return new AdRequestEvent(requestPosition, requestSource, requestOffset, requestTag);
            case AD_VIEWABLE_IMPRESSION:
                // Every field of the viewable impression is optional: adschedule stays null and
                // skipoffset 0 when absent, witem and wcount default to 0, and viewable defaults
                // to 1. A skipoffset that is present but not numeric still throws.
                JSONObject adSchedule = props.has("adschedule") ? props.getJSONObject("adschedule") : null;
                int skipOffset = props.has("skipoffset") ? props.getInt("skipoffset") : 0;
                String id = props.optString("id", null);
                String viewableTag = props.optString("tag", null);
                AdSource viewableSource = JsonUtils.parseAdSource(props);
                AdPosition viewablePosition = JsonUtils.parseAdPosition(props);
                String offset = props.optString("offset", null);
                int viewableItem = props.optInt("witem", 0);
                int viewableCount = props.optInt("wcount", 0);
                String adBreakId = props.optString("adBreakId", null);
                String adPlayId = props.optString("adPlayId", null);
                int viewable = props.optInt("viewable", 1);
                String creativeType = props.optString("creativetype", null);
                String viewableType = props.optString("type", null);
                return new AdViewableImpressionEvent(skipOffset, adSchedule, id, viewableTag, viewableSource, viewablePosition, offset, viewableItem, viewableCount, adBreakId, adPlayId, viewable, creativeType, viewableType);
            default:
                new StringBuilder("I don't know how to create an event for id: ").append(type.name());
                // Any AdEvent constant without a case above yields null, so callers must handle a
                // null result.
                return null;
        }
    }

    /**
     * Builds the impression from a flat payload in which only tag is required. String fields
     * default to null, and MediaFile.fromJson is called even when mediafile is absent, in which
     * case it receives null.
     */
    private static AdImpressionEvent parseImpression(JSONObject props) throws JSONException {
        AdPosition position = JsonUtils.parseAdPosition(props);
        String adSystem = props.optString("adsystem", null);
        String adTitle = props.optString("adtitle", null);
        String adId = props.optString("adId", null);
        String clickthroughUrl = props.optString("clickThroughUrl", null);
        AdSource source = JsonUtils.parseAdSource(props);
        String creative = props.optString("creativetype", null);
        String linear = props.optString("linear", null);
        MediaFile mediaFile = MediaFile.fromJson(props.optJSONObject("mediafile"));
        String tag = props.getString("tag");
        String vastVersion = props.optString("vastversion", null);
        // The "wrapper" key is read as a string, while the "vmap" object is parsed separately
        // below.
        String wrapper = props.optString("wrapper", null);
        String creativeId = props.optString("creativeId", null);
        String creativeAdId = props.optString("creativeAdId", null);

        // vmapInfo stays null unless the key exists; when it exists it must be a JSON object, or
        // getJSONObject throws.
        VmapInfo vmapInfo = null;
        if (props.has("vmap")) {
            vmapInfo = VmapInfo.fromJson(props.getJSONObject("vmap"));
        }

        String universalAdIdRegistry = props.optString("universalAdIdRegistry", null);
        String universalAdIdValue = props.optString("universalAdIdValue", null);
        // The boxed Boolean keeps three states: null when the key is absent, otherwise the parsed
        // true or false.
        Boolean conditionalAdOptOut = props.has("conditionalAdOptOut") ? props.getBoolean("conditionalAdOptOut") : null;

        // categories stays null when the key is missing and becomes a zero-length array for an
        // empty JSON array. Otherwise it keeps payload order, e.g. ["a","b"] gives {"a","b"}.
        JSONArray categoryArray = props.optJSONArray("categories");
        String[] categories = null;
        if (categoryArray != null) {
            categories = new String[categoryArray.length()];
            for (int i = 0; i < categoryArray.length(); i++) {
                categories[i] = categoryArray.getString(i);
            }
        }

        Boolean mediaFileCompliance = props.has("mediaFileCompliance") ? props.getBoolean("mediaFileCompliance") : null;

        // These reasons get the same null, empty and ordered handling as categories.
        JSONArray nonComplianceReasonsArray = props.optJSONArray("nonComplianceReasons");
        String[] nonComplianceReasons = null;
        if (nonComplianceReasonsArray != null) {
            nonComplianceReasons = new String[nonComplianceReasonsArray.length()];
            for (int i = 0; i < nonComplianceReasonsArray.length(); i++) {
                nonComplianceReasons[i] = nonComplianceReasonsArray.getString(i);
            }
        }

        return new AdImpressionEvent(position, adSystem, adTitle, adId,
                clickthroughUrl, source, creative, linear, mediaFile, tag,
                vastVersion, wrapper, vmapInfo, universalAdIdRegistry, universalAdIdValue,
                conditionalAdOptOut, categories, mediaFileCompliance, nonComplianceReasons, creativeId, creativeAdId);
    }

    /**
     * Re-parses the schedule from its string form. It returns null instead of throwing when the
     * text is not valid JSON or lacks item, breakid, offset or tags, so callers see only a missing
     * spec.
     */
    private static AdBreakSpec parseAdSchedule(String schedule) {
        AdBreakSpec spec = null;

        try {
            JSONObject json = new JSONObject(schedule);
            // A payload wrapped as {"adSchedule":{...}} is unwrapped one level, and an unwrapped
            // object is read as it is.
            if (json.has("adSchedule")) {
                json = json.getJSONObject("adSchedule");
            }

            int item = json.getInt("item");
            String breakId = json.getString("breakid");
            String offset = json.getString("offset");

            JSONArray tags = json.getJSONArray("tags");
            ArrayList<String> tagsList = new ArrayList<String>();

            for (int i = 0; i < tags.length(); i++) {
                tagsList.add(tags.getString(i));
            }

            spec = new AdBreakSpec(item, breakId, tagsList, offset);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return spec;
    }

    /**
     * Returns null for a null array and a zero-length array for an empty one; otherwise it returns
     * each element as a string, in order. getString throws JSONException for any element it cannot
     * return as a string.
     */
    private static String[] toStringArray(JSONArray jsonArray) throws JSONException {
        String[] array = null;
        if (jsonArray != null) {
            array = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                array[i] = jsonArray.getString(i);
            }
        }
        return array;
    }

    /**
     * Builds the meta event, which is stricter than the impression. adBreakId, adPlayId, viewable,
     * companions and type must all be present, or a JSONException ends parsing. Every other field
     * falls back to null, -1, 0 or an empty offset.
     */
    private static AdMetaEvent parseAdMeta(JSONObject props) throws JSONException {
        AdSource adSource = JsonUtils.parseAdSource(props);
        String adBreakId = props.getString("adBreakId");
        String adPlayId = props.getString("adPlayId");
        String offset = props.optString("offset", "");
        String id = props.optString("id", null);
        String tag = props.optString("tag", null);
        AdPosition position = JsonUtils.parseAdPosition(props);
        int sequence = props.optInt("sequence", -1);
        int witem = props.optInt("witem", -1);
        int wcount = props.optInt("wcount", -1);

        String adSystem = props.optString("adsystem", null);
        int skipOffset = props.optInt("skipOffset", 0);

        JSONObject sched = props.optJSONObject("adSchedule");
        // The nested schedule is serialized and handed to parseAdSchedule, so a malformed schedule
        // yields a null spec rather than failing the whole event.
        AdBreakSpec adBreakSpec = sched != null ? parseAdSchedule(sched.toString()) : null;

        String title = props.optString("adtitle", null);
        String description = props.optString("description", null);
        String adId = props.optString("adId", null);
        String creativeId = props.optString("creativeId", null);
        String creativeAdId = props.optString("creativeAdId", null);
        Boolean conditionalAdOptOut = props.has("conditionalAdOptOut") ? props.getBoolean("conditionalAdOptOut") : null;
        // Here vastversion is read as an int defaulting to -1, whereas parseImpression keeps it as
        // a string.
        int vastVersion = props.optInt("vastversion", -1);
        String clickthroughUrl = props.optString("clickThroughUrl", null);
        String linear = props.optString("linear", null);
        Boolean compliance = props.has("mediaFileCompliance") ? props.getBoolean("mediaFileCompliance") : null;
        String[] nonComplianceReasons = toStringArray(props.optJSONArray("nonComplianceReasons"));
        MediaFile mediaFile = MediaFile.fromJson(props.optJSONObject("mediafile"));

        int viewabilityMeasured = props.getInt("viewable");
        // Any positive count counts as viewable: 1 gives true, while 0 or a negative value gives
        // false.
        boolean viewable = (viewabilityMeasured > 0);

        String creativeType = props.optString("creativetype", null);
        String adMessage = props.optString("adMessage", null);

        // companions is required here, unlike in the impression, and each element is converted in
        // order.
        JSONArray companionsJSON = props.getJSONArray("companions");
        ArrayList<CompanionAd> companions = new ArrayList<CompanionAd>();
        for (int c = 0; c < companionsJSON.length(); c++) {
            JSONObject companion = companionsJSON.getJSONObject(c);
            companions.add(CompanionAd.fromJson(companion));
        }

        String skipMessage = props.optString("skipMessage", null);
        String skipText = props.optString("skipText", null);

        String type = props.getString("type");

        String universalAdIdRegistry = props.optString("universalAdIdRegistry", null);
        String universalAdIdValue = props.optString("universalAdIdValue", null);
        String[] categories = toStringArray(props.optJSONArray("categories"));

        return new AdMetaEvent(adSource, adBreakId, adPlayId, offset, id, tag, position, sequence,
                witem, wcount, adSystem, skipOffset,
                adBreakSpec, title, description, adId, creativeId, creativeAdId, conditionalAdOptOut, vastVersion, clickthroughUrl, linear,
                compliance, nonComplianceReasons, mediaFile, viewable, creativeType, categories, adMessage, companions, skipMessage, skipText, type,
                universalAdIdRegistry, universalAdIdValue
        );
    }

}
