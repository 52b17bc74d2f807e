/*
 * Base timed metadata keeping its start time; getType returns UNKNOWN here, and subclasses such as
 * DateRangeMetadata override it.
 */
package com.longtailvideo.jwplayer.model;

public class TimedMetadata {
    public enum MetadataType {UNKNOWN, DATE_RANGE, PROGRAM_DATE_TIME}

    private double start;

    public TimedMetadata(String tag, double start, double end) {
        this.start = start;
    }
    public MetadataType getType() {
        return MetadataType.UNKNOWN;
    }
    public double getStart() {return start;}
}
