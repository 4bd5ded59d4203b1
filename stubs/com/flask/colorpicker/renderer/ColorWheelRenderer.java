// Stand-in for the colour picker's circle wheel renderer (QuadFlask colorpicker, not served at any
// version): draws `density` rings of dots, hue going round the circle and saturation growing from
// the centre out, at the picker's lightness.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness) {
        float step = radius / density;
        float[] hsv = {0f, 0f, lightness};
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step + step / 2;
            int dots = Math.max(1, (int) (2 * Math.PI * r / step));
            hsv[1] = r / radius;
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                paint.setColor(Color.HSVToColor(hsv));
                canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), step * 0.45f, paint);
            }
        }
    }
}
