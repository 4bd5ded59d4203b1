/*
 * Handles the wheel's colour-selected events. It reads the fragment's colorMode and listeners at
 * call time, so a mode loaded in onViewCreated applies to every later pick.
 */
package app.cardeditor;

import app.cardeditor.ColorPickerFragment.ColorListener;
import app.cardeditor.ColorPickerFragment.DrawColorListener;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Registered as the picker's colour-selected listener and routes exactly like
 * ColorSelectionForwarder, the colour-changed listener, so both sources reach the same listener.
 */
public final class ColorSliderForwarder implements OnColorSelectedListener {
    public final ColorPickerFragment fragment;

    public ColorSliderForwarder(ColorPickerFragment colorPickerFragment) {
        this.fragment = colorPickerFragment;
    }

    @Override
    public final void onColorSelected(int color) {
        ColorPickerFragment colorPickerFragment = this.fragment;
        int mode = colorPickerFragment.colorMode;
        // Mode 2, the default, commits the colour through onColorSelected.
        if (mode == 2) {
            ColorListener colorListener = colorPickerFragment.colorListener;
            if (colorListener != null) {
                colorListener.onColorSelected(color);
                return;
            }
            return;
        }
        // Mode 1 only previews it; with no colorListener set, the colour is dropped.
        if (mode == 1) {
            ColorListener colorListener = colorPickerFragment.colorListener;
            if (colorListener != null) {
                colorListener.onColorPreviewed(color);
                return;
            }
            return;
        }
        // Mode 3 goes to drawColorListener, and any other mode falls through with no effect.
        if (mode == 3) {
            DrawColorListener drawColorListener = colorPickerFragment.drawColorListener;
            if (drawColorListener != null) {
                drawColorListener.onDrawColorPicked(color);
            }
        }
    }
}
