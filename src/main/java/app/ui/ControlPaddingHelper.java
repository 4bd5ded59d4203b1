package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import app.widget.ToolbarView;

public final class ControlPaddingHelper {

    /**
     * Only bottom is converted from dp; left, top and right are taken as pixels. The result is
     * toolbar's control, not the argument.
     */
    public static AppCompatImageView setControlPadding(ToolbarView toolbar, int bottom, AppCompatImageView control,
            int left, int top, int right) {
        control.setPadding(left, top, right, ViewExtensionsKt.dpToPxForView(toolbar, bottom));
        return toolbar.getIvControl();
    }
}
