package com.longtailvideo.jwplayer.model;

import java.util.Date;
import java.util.Map;

/**
 * Timed metadata that also carries a start date.
 */
public class DateRangeMetadata extends TimedMetadata {
    private Date startDate;

    public DateRangeMetadata(Map<String, String> positionBefore, String modelData, double positionAfter, double model, String source, Date type, double playlist) {
        // Only the second and third arguments are passed on to TimedMetadata.
        super(modelData, positionAfter, model);
        startDate = type;
    }

    @Override
    public MetadataType getType() {
        // Overrides the UNKNOWN default so callers can tell this kind apart.
        return MetadataType.DATE_RANGE;
    }

    public Date getStartDate() { return startDate; }
}
