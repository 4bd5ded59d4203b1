// Stand-in for the colour picker's OnColorChangedListener (QuadFlask colorpicker, not served at
// any version): told each time the picked colour changes while the wheel or slider is dragged.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
