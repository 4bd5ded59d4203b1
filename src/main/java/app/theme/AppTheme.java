/*
 * Builds a theme's colour and style resource ids from a numeric id. Each field starts at its light
 * value, and fromId replaces only the text, icon, background, toolbar, hint and style fields, and
 * only when the id is 1. Any other id, say 0 or 7, gives the light theme while keeping that id.
 */
package app.theme;

import com.briravik.flashcardpro.R;

/**
 * The colours and activity style of a theme, saved as APP_PREFS "THEME_ID": 0 light, 1 dark.
 */
public final class AppTheme {
    public long id;
    public int backgroundColor = R.color.light_background;
    public int toolbarColor = R.color.light_toolbar;
    public int textColor = R.color.light_text;
    public int iconColor = R.color.light_icon;
    public int accentColor = R.color.accent;
    public int rippleColor = R.color.ripple;
    public int toolbarTextColor = R.color.light_text;
    public int toolbarIconColor = R.color.light_icon;
    public int dimmedBackground = R.color.dimmed;
    public int fabIconColor = R.color.white;
    public int selectedColor = R.color.accent;
    public int hintColor = R.color.light_icon;
    public int resText = R.color.light_text;
    public int theme = R.style.AppTheme;

    public static AppTheme fromId(long id) {
        AppTheme appTheme = new AppTheme();
        appTheme.id = id;
        // Accent, ripple, dimmed, FAB icon and selected colours are never changed here, so the
        // dark theme shares them with the light one.
        if (id == 1L) {
            appTheme.backgroundColor = R.color.dark_background;
            appTheme.toolbarColor = R.color.dark_toolbar;
            appTheme.textColor = R.color.dark_text;
            appTheme.iconColor = R.color.dark_icon;
            appTheme.toolbarTextColor = R.color.dark_text;
            appTheme.toolbarIconColor = R.color.dark_icon;
            appTheme.hintColor = R.color.dark_icon;
            appTheme.theme = R.style.AppTheme_Dark;
        }
        return appTheme;
    }
}
