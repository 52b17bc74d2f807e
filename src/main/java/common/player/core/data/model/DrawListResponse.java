/*
 * Gson fills draws from the body's "Draws" array; with no such key the field stays null.
 */
package common.player.core.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DrawListResponse {
    @SerializedName("Draws")
    private List<DrawItem> draws;

    public List<DrawItem> getDraws() {
        return draws;
    }
}
