/*
 * Gson reads an error body's "Message" key into message, which getMessage returns.
 */
package common.player.core.data.model;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
