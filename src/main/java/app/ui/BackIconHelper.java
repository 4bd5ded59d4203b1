package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import app.widget.ThemeController;

public final class BackIconHelper {

    /**
     * The icon is set on ivControl, while the background and addView act on pref.getIvControl();
     * the same view is returned.
     */
    public static AppCompatImageView setupBackButton(ThemeController pref, AppCompatImageView ivControl) {
        ivControl.setImageResource(pref.getBackIcon());
        ViewExtensionsKt.setSelectableBackgroundBorderless(pref.getIvControl());
        pref.addView(pref.getIvControl());
        return pref.getIvControl();
    }
}
