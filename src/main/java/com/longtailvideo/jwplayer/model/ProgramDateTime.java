package com.longtailvideo.jwplayer.model;

import java.util.Date;

/**
 * TimedMetadata subtype that also carries a Date; getType() always reports PROGRAM_DATE_TIME so
 * handlers can tell it apart from other TimedMetadata kinds.
 */
public class ProgramDateTime extends TimedMetadata {

    /**
     * Not final, but only the constructor assigns it, since this class has no setter.
     */
    private Date programDate;

    /**
     * tag, start and end go to TimedMetadata unchanged; the Date is kept by reference, so later
     * mutation by the caller is visible through getProgramDate().
     */
    public ProgramDateTime(String tag, double start, double end, Date programDate) {
        super(tag, start, end);
        this.programDate = programDate;
    }

    /**
     * Fixed type tag; every ProgramDateTime reports the same kind regardless of its field values.
     */
    @Override
    public MetadataType getType() {
        return MetadataType.PROGRAM_DATE_TIME;
    }

    /**
     * Returns the stored Date instance itself, or null if none was given.
     */
    public Date getProgramDate() {
        return programDate;
    }
}
