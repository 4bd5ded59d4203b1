package app.cardeditor;

import app.cardeditor.ColorPickerFragment.ColorListener;
import app.cardeditor.ColorPickerFragment.DrawColorListener;
import com.flask.colorpicker.OnColorChangedListener;

/**
 * Routes a picker color to the fragment's listeners by colorMode: 2 commits it to colorListener, 1
 * only previews it there, and 3 sends it to drawColorListener. Any other mode or a null listener drops
 * the color.
 */
public final class ColorSelectionForwarder implements OnColorChangedListener {
    public final ColorPickerFragment fragment;

    public ColorSelectionForwarder(ColorPickerFragment colorPickerFragment) {
        this.fragment = colorPickerFragment;
    }

    @Override
    public final void onColorChanged(int color) {
        ColorPickerFragment colorPickerFragment = this.fragment;
        // colorMode is read on every call, so a later mode change applies to the next color.
        int mode = colorPickerFragment.colorMode;
        if (mode == 2) {
            ColorListener colorListener = colorPickerFragment.colorListener;
            if (colorListener != null) {
                colorListener.onColorSelected(color);
                return;
            }
            return;
        }
        if (mode == 1) {
            ColorListener colorListener = colorPickerFragment.colorListener;
            if (colorListener != null) {
                colorListener.onColorPreviewed(color);
                return;
            }
            return;
        }
        if (mode == 3) {
            DrawColorListener drawColorListener = colorPickerFragment.drawColorListener;
            if (drawColorListener != null) {
                drawColorListener.onDrawColorPicked(color);
            }
        }
    }
}
