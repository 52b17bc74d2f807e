package com.longtailvideo.jwplayer.model;

import java.util.Date;

/**
 * o0 subtype that also carries a Date; a() always reports PROGRAM_DATE_TIME so handlers can tell
 * it apart from other o0 kinds.
 */
public class ProgramDateTime extends TimedMetadata {

    private Date b;

    /**
     * stage, position and duration go to o0 unchanged; the Date is kept by reference, so later
     * mutation by the caller is visible through c().
     */
    public ProgramDateTime(String stage, double position, double duration, Date programDate) {
        super(stage, position, duration);
        this.b = programDate;
    }

    /**
     * Fixed type tag; every z0 reports the same kind regardless of its field values.
     */
    @Override
    public MetadataType getType() {
        return MetadataType.PROGRAM_DATE_TIME;
    }

    /**
     * Returns the stored Date instance itself, or null if none was given.
     */
    public Date getProgramDate() {
        return b;
    }
}
