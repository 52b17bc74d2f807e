package data.source.local.content.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The app's stored content; keys and values are kept in Base64, so encodeKey and decodeValue undo each other. */
public final class ContentRepository {
    private final Context context;

    public ContentRepository(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        // Every instance opens the same app-private "content" file.
        return context.getSharedPreferences("content", Context.MODE_PRIVATE);
    }

    /**
     * NO_WRAP keeps the output on one line; for example "ab" becomes "YWI=".
     */
    public String encodeKey(String key) {
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decodeValue(String value) {
        // Text that is not valid Base64 throws IllegalArgumentException.
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
