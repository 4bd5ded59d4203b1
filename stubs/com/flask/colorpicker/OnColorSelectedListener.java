// Stand-in for the colour picker's OnColorSelectedListener (QuadFlask colorpicker, not served at
// any version): told the colour when a touch on the wheel or slider ends.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
