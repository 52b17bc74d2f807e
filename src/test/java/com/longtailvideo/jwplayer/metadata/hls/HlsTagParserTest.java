/*
 * Checks that HlsTagParser turns playlist lines into timed metadata. Each tag starts at the sum of
 * the EXTINF durations above it.
 */
package com.longtailvideo.jwplayer.metadata.hls;

import static org.junit.Assert.assertEquals;

import com.longtailvideo.jwplayer.model.DateRangeMetadata;
import com.longtailvideo.jwplayer.model.ProgramDateTime;
import com.longtailvideo.jwplayer.model.TimedMetadata;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HlsTagParserTest {
    @Test
    public void tagsStartAfterTheSegmentsAboveThemAndKeepTheirDates() {
        // TARGETDURATION yields no entry, while the two program-date-time tags and the date range
        // each do, three in all.
        List<TimedMetadata> tags = HlsTagParser.parseTags(Arrays.asList(
                "#EXT-X-TARGETDURATION:6",
                "#EXT-X-PROGRAM-DATE-TIME:2020-01-01T10:00:00,123456+01:00",
                "#EXTINF:4.5,",
                "#EXT-X-DATERANGE:ID=\"ad,1\",START-DATE=\"2020-01-01T09:00:04.500Z\",PLANNED-DURATION=15",
                "#EXTINF:6.0,",
                "#EXT-X-PROGRAM-DATE-TIME:not a date"));

        assertEquals(3, tags.size());
        // The first tag comes before any EXTINF, so it starts at 0; its date applies the +01:00
        // offset and keeps only the milliseconds of the six-digit fraction.
        ProgramDateTime first = (ProgramDateTime) tags.get(0);
        assertEquals(TimedMetadata.MetadataType.PROGRAM_DATE_TIME, first.getType());
        assertEquals(0.0, first.getStart(), 0);
        assertEquals(1577869200123L, first.getProgramDate().getTime());

        DateRangeMetadata range = (DateRangeMetadata) tags.get(1);
        assertEquals(TimedMetadata.MetadataType.DATE_RANGE, range.getType());
        // One 4.5 s segment precedes the date range, whose quoted UTC START-DATE is parsed down to
        // milliseconds despite the comma inside the quoted ID.
        assertEquals(4.5, range.getStart(), 0);
        assertEquals(1577869204500L, range.getStartDate().getTime());

        // The unparseable date still yields an entry, starting after both segments: 4.5 + 6.0 =
        // 10.5.
        assertEquals(10.5, tags.get(2).getStart(), 0);
    }
}
