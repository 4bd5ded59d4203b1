// Stand-in for the colour picker's LightnessSlider (QuadFlask colorpicker, not served at any
// version): a bar from black to the picked colour; a touch sets the picker's lightness.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

public class LightnessSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private ColorPickerView colorPicker;

    /**
     * Only the Context constructor exists in this stub. The library's LightnessSlider also has
     * (Context, AttributeSet) constructors, so unlike the library, this stub cannot be inflated
     * from a layout file.
     */
    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    /** Shows color's hue and saturation along the bar, with the handle at its lightness. */
    public void setColor(int color) {
        float lightness = hsv[2];
        Color.colorToHSV(color, hsv);
        if (colorPicker != null) hsv[2] = lightness;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight(), half = height / 4, width = getWidth() - 2 * half;
        float[] bright = {hsv[0], hsv[1], 1f};
        paint.setShader(new LinearGradient(half, 0, half + width, 0, Color.BLACK, Color.HSVToColor(bright), Shader.TileMode.CLAMP));
        canvas.drawRect(half, height / 2 - half / 2, half + width, height / 2 + half / 2, paint);
        paint.setShader(null);
        paint.setColor(Color.HSVToColor(hsv));
        canvas.drawCircle(half + hsv[2] * width, height / 2, half, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(half + hsv[2] * width, height / 2, half, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return true;
        }
        float half = getHeight() / 4f;
        hsv[2] = Math.max(0f, Math.min(1f, (event.getX() - half) / (getWidth() - 2 * half)));
        invalidate();
        if (colorPicker != null) colorPicker.setLightness(hsv[2], action == MotionEvent.ACTION_UP);
        return true;
    }
}
