/*
 * Each getter opens the preference file by name and reads one string key, falling back to a
 * default when the key is missing; nothing is written or cached here.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the APP_PREFS shared preferences of the application context.
 */
public final class Preferences {
    public final Context context;

    public Preferences(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
    }

    public String getDefaultColor() {
        // A missing colour falls back to white for cards and black for their text.
        return prefs().getString("default_color", "#FFFFFF");
    }

    public String getDefaultTextColor() {
        return prefs().getString("default_text_color", "#000000");
    }

    public String getUserId() {
        // A missing id reads as an empty string, never null.
        return prefs().getString("user_id", "");
    }
}
