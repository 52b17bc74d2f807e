package common.player.core.data.model;

import com.google.gson.annotations.SerializedName;

/** One draw: its day (yyyy-MM-dd), its time and its result. */
public final class DrawItem {
    /**
     * Gson fills the fields by these capitalised JSON names; a missing key leaves the field null.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Time")
    private String time;
    @SerializedName("Draw")
    private String draw;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDraw() {
        return draw;
    }
}
