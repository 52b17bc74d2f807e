package com.longtailvideo.jwplayer.model;

public class TimedMetadata {
    /**
     * Subclasses override getType to report their own kind.
     */
    public enum MetadataType {UNKNOWN, DATE_RANGE, PROGRAM_DATE_TIME}

    private double duration;

    public TimedMetadata(String startTime, double data, double type) {
        // The duration comes from the second argument.
        duration = data;
    }
    public MetadataType getType() {
        return MetadataType.UNKNOWN;
    }
    public double getDuration() {return duration;}
}
