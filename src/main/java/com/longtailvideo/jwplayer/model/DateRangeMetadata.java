/*
 * Timed metadata for a date range: tag, start and end go to the base class, the start date is kept
 * here, and getType reports DATE_RANGE.
 */
package com.longtailvideo.jwplayer.model;

import java.util.Date;
import java.util.Map;

public class DateRangeMetadata extends TimedMetadata {
    private Date startDate;

    public DateRangeMetadata(Map<String, String> attributes, String tag, double start, double end, String id, Date startDate, double plannedDuration) {
        super(tag, start, end);
        this.startDate = startDate;
    }

    @Override
    public MetadataType getType() {
        return MetadataType.DATE_RANGE;
    }

    public Date getStartDate() { return startDate; }
}
