// Stand-in for the colour picker's ColorWheelRendererBuilder (QuadFlask colorpicker, not served at
// any version): hands out the wheel renderer for a wheel type.
package com.flask.colorpicker.renderer;

import com.flask.colorpicker.ColorPickerView;

public class ColorWheelRendererBuilder {
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        return new ColorWheelRenderer();
    }
}
