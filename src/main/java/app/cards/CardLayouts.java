/*
 * Gives a text view its id and returns new FrameLayout params of the given size; the caller still
 * has to apply them to the view.
 */
package app.cards;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class CardLayouts {
    public static FrameLayout.LayoutParams createLayoutParams(AppCompatTextView view, int id,
            int width, int height) {
        view.setId(id);
        return new FrameLayout.LayoutParams(width, height);
    }
}
