/*
 * Scans playlist lines in order and builds a TimedMetadata for each date-range and
 * program-date-time tag. Each tag starts at the running sum of the #EXTINF durations above it and
 * ends at the next #EXTINF found from its own line on. Date-range attributes go into a key/value
 * map, and ID, START-DATE and PLANNED-DURATION are also pulled out. Dates are tried against
 * several ISO-8601 style formats, and which formats are tried depends on the Android API level.
 */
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
    /**
     * Keeps the first three fractional digits and turns a comma into a dot, so 12:00:00,123456Z
     * becomes 12:00:00.123Z.
     */
    private static String fractionRegex = "[.,]([\\d]{3})[\\d]*";
    private static final Pattern programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
    private static String zeroOffset = "+0000";
    private static String zuluRegex = "Z$";
    private static final Pattern extInfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    /**
     * Used below API N, where the Z pattern letter does not accept colon offsets: +05:30 becomes
     * +0530, and a trailing Z becomes zeroOffset.
     */
    private static String offsetRegex = "([-+][\\d]{2}):([\\d]{2})";
    private static final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    // End of the segment that starts at start, or start + 1 when no later #EXTINF follows.
    private static double findSegmentEnd(List<String> lines, int index, double start) {
        // The search starts on the tag's own line, so the first #EXTINF after the tag gives the
        // duration: start 10.0 with #EXTINF:6.0 gives 16.0.
        while (index < lines.size()) {
            String line = lines.get(index);
            if (line.startsWith("#EXTINF")) {
                return start + parseExtInfDuration(line);
            }
            index++;
        }
        return start + 1.0d;
    }

    public static List<TimedMetadata> parseTags(List<String> lines) {
        List<TimedMetadata> tags = new ArrayList<>();
        // Running start time in seconds; a tag that comes before any #EXTINF sits at 0.
        double position = 0.0d;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.startsWith("#EXTINF")) {
                // The sum is updated before the tag checks, so after two #EXTINF:6.0 lines a
                // following date range is placed at 12.0.
                position += parseExtInfDuration(line);
            }
            if (line.startsWith("#EXT-X-DATERANGE")) {
                tags.add(parseDateRange(line, lines, i, position));
            }
            if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                // The current time is used when the value is missing or does not parse.
                Date date = new Date();
                Matcher matcher = programDateTimePattern.matcher(line);
                if (matcher.find()) {
                    Date parsed = parseDate(matcher.group(1));
                    if (parsed != null) {
                        date = parsed;
                    }
                }
                tags.add(new ProgramDateTime(line, position, findSegmentEnd(lines, i, position), date));
            }
        }
        return tags;
    }

    private static DateRangeMetadata parseDateRange(String line, List<String> lines, int index, double start) {
        Date date = new Date();
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = dateRangePattern.matcher(line);
        double plannedDuration;
        String id;
        if (matcher.find()) {
            // -1 marks an absent PLANNED-DURATION; a line that does not match the pattern gets the
            // same defaults, an empty map and a current-time date.
            plannedDuration = -1.0d;
            id = "";
            // Splits on commas and equals signs that are not inside quotes.
            for (String attribute : matcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)")) {
                String[] pair = attribute.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                String key = pair[0];
                // Only one leading and one trailing quote are stripped, so ID="ad-1" gives ad-1;
                // an attribute with no equals sign gets an empty value.
                String value = pair.length > 1 ? pair[1].replaceAll("^\"", "").replaceAll("\"$", "") : "";
                // A repeated key keeps its last value.
                attributes.put(key, value);
                if (key.equals("ID")) {
                    id = value;
                }
                if (key.equals("START-DATE")) {
                    // Unlike a program date time, a START-DATE that does not parse leaves date
                    // null rather than falling back to now.
                    date = parseDate(value);
                }
                if (key.equals("PLANNED-DURATION")) {
                    // A value that is not a number throws NumberFormatException out of parseTags.
                    plannedDuration = Double.parseDouble(value);
                }
            }
        } else {
            id = "";
            plannedDuration = -1.0d;
        }
        return new DateRangeMetadata(attributes, line, start, findSegmentEnd(lines, index, start), id, date, plannedDuration);
    }

    private static double parseExtInfDuration(String line) {
        Matcher matcher = extInfPattern.matcher(line);
        // Reads only the leading number, so #EXTINF:6.006, gives 6.006; a line with no number
        // counts as zero seconds.
        return matcher.find() ? Double.parseDouble(matcher.group(1)) : 0.0d;
    }

    private static Date parseDate(String text) {
        String normalized = text.replaceAll(fractionRegex, ".$1");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            normalized = normalized.replaceAll(offsetRegex, "$1$2").replaceAll(zuluRegex, zeroOffset);
        }
        // Formats are tried in list order and the first one that parses wins, so whole-second
        // forms are tried before fractional ones.
        List<DateFormat> formats = new ArrayList<>();
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        }
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        }
        // Because of the UTC zone set below, a value with no offset is read as UTC.
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
        for (DateFormat format : formats) {
            format.setTimeZone(utcZone);
        }
        for (DateFormat format : formats) {
            try {
                return format.parse(normalized);
            } catch (ParseException unused) {
            }
        }
        // Null here lets parseTags fall back to the current time and leaves a date range's start
        // date null.
        return null;
    }
}
