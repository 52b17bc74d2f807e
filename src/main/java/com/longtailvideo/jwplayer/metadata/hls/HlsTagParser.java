package com.longtailvideo.jwplayer.metadata.hls;

import android.os.Build;

import com.longtailvideo.jwplayer.model.DateRangeMetadata;
import com.longtailvideo.jwplayer.model.ProgramDateTime;
import com.longtailvideo.jwplayer.model.TimedMetadata;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsTagParser {
    private static final Pattern dateRangePattern = Pattern.compile("#EXT-X-DATERANGE:(.+)");
    private static String fractionRegex = "[.,]([\\d]{3})[\\d]*";
    private static final Pattern programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
    private static String zeroOffset = "+0000";
    private static String zuluRegex = "Z$";
    private static final Pattern extInfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    private static String offsetRegex = "([-+][\\d]{2}):([\\d]{2})";
    private static final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    // End of the segment that starts at d, or d + 1 when no later #EXTINF follows.
    private static double findSegmentEnd(List<String> list, int i, double d) {
        double d2 = d + 1.0d;
        while (i < list.size()) {
            String str = (String) list.get(i);
            if (str.startsWith("#EXTINF")) {
                return d + parseExtInfDuration(str);
            }
            i++;
        }
        return d2;
    }

    public static List<TimedMetadata> parseTags(List<String> list) {
        List<TimedMetadata> arrayList = new ArrayList();
        // Running sum of #EXTINF durations. A tag starts at the total of all segments above it, so
        // tags before the first #EXTINF start at 0.
        double d = 0.0d;
        for (int i = 0; i < list.size(); i++) {
            String str = (String) list.get(i);
            if (str.startsWith("#EXTINF")) {
                d += parseExtInfDuration(str);
            }
            if (str.startsWith("#EXT-X-DATERANGE")) {
                arrayList.add(parseDateRange(str, list, i, d));
            }
            if (str.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                Date date = new Date();
                Matcher matcher = programDateTimePattern.matcher(str);
                if (matcher.find()) {
                    // An unparseable date falls back to the current time.
                    Date parseDate = parseDate(matcher.group(1));
                    if (parseDate != null) {
                        date = parseDate;
                    }
                }
                arrayList.add(new ProgramDateTime(str, d, findSegmentEnd(list, i, d), date));
            }
        }
        return arrayList;
    }

    private static DateRangeMetadata parseDateRange(String str, List<String> list, int i, double d) {
        Date date = new Date();
        Map<String, String> hashMap = new HashMap<>();
        Matcher matcher = dateRangePattern.matcher(str);
        double plannedDuration;
        String id;
        if (matcher.find()) {
            plannedDuration = -1.0d;
            id = "";
            // Splits on commas and equals signs that are not inside quotes.
            for (String attribute : matcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)")) {
                String[] pair = attribute.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                String key = pair[0];
                // Only one leading and one trailing quote are removed. An attribute without "="
                // maps to an empty string. For repeated keys the last value wins.
                String value = pair.length > 1 ? pair[1].replaceAll("^\"", "").replaceAll("\"$", "") : "";
                hashMap.put(key, value);
                if (key.equals("ID")) {
                    id = value;
                }
                if (key.equals("START-DATE")) {
                    // An unparseable START-DATE gives null here instead of the current-time
                    // default. The default stays only when the attribute is absent.
                    date = parseDate(value);
                }
                if (key.equals("PLANNED-DURATION")) {
                    // A non-numeric value throws NumberFormatException out of parseTags. -1 means
                    // no planned duration was given.
                    plannedDuration = Double.parseDouble(value);
                }
            }
        } else {
            id = "";
            plannedDuration = -1.0d;
        }
        return new DateRangeMetadata(hashMap, str, d, findSegmentEnd(list, i, d), id, date, plannedDuration);
    }

    private static double parseExtInfDuration(String str) {
        Matcher matcher = extInfPattern.matcher(str);
        // A line without a numeric duration counts as 0 seconds. Example: "#EXTINF:4.5," gives
        // 4.5.
        return matcher.find() ? Double.parseDouble(matcher.group(1)) : 0.0d;
    }

    private static Date parseDate(String str) {
        // Keeps exactly three fraction digits and turns a comma into a dot: "12:00:00,123456Z"
        // becomes "12:00:00.123Z".
        String replaceAll = str.replaceAll(fractionRegex, ".$1");
        if (Build.VERSION.SDK_INT < 24) {
            // Before API 24 only the Z pattern letter exists, and it needs offsets like "+0530".
            // So "+05:30" loses its colon and a trailing "Z" becomes "+0000".
            replaceAll = replaceAll.replaceAll(offsetRegex, "$1$2").replaceAll(zuluRegex, zeroOffset);
        }
        List<DateFormat> arrayList = new ArrayList<>();
        arrayList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        if (Build.VERSION.SDK_INT >= 24) {
            arrayList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        }
        arrayList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        if (Build.VERSION.SDK_INT >= 24) {
            arrayList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        }
        arrayList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
        // UTC applies only to the last format, which has no zone field of its own.
        for (DateFormat format : arrayList) {
            format.setTimeZone(utcZone);
        }
        // The first format that succeeds wins. DateFormat.parse may stop before the end of the
        // text, so the zone-less last format can accept input the others reject. If every format
        // fails, the result is null.
        for (DateFormat format : arrayList) {
            try {
                return format.parse(replaceAll);
            } catch (ParseException unused) {
            }
        }
        return null;
    }
}
