/*
 * Builds a FrameLayout for the given context and gives it plain layout params of the requested
 * width and height.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class FrameLayoutFactory {

    public static FrameLayout createFrameLayout(Context context, int width, int height) {
        FrameLayout frameLayout = new FrameLayout(context);
        ViewExtensionsKt.setSize(frameLayout, width, height);

        return frameLayout;
    }
}
