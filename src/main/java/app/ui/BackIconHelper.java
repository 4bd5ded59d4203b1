package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import app.widget.ToolbarView;

public final class BackIconHelper {

    /**
     * The icon is set on ivControl, while the background and addView act on toolbar.getIvControl();
     * the same view is returned.
     */
    public static AppCompatImageView setupBackButton(ToolbarView toolbar, AppCompatImageView ivControl) {
        ivControl.setImageResource(toolbar.getBackIcon());
        ViewExtensionsKt.setSelectableBackgroundBorderless(toolbar.getIvControl());
        toolbar.addView(toolbar.getIvControl());
        return toolbar.getIvControl();
    }
}
