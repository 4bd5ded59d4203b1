// Stand-in for the colour picker's ColorPickerView (QuadFlask colorpicker, not served at any
// version), with only the members this app calls: a touch on the wheel picks hue (the angle) and
// saturation (the distance from the centre), the LightnessSlider sets the lightness, and the
// listeners get the colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { CIRCLE }

    private final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int density = 8;
    private ColorWheelRenderer renderer = new ColorWheelRenderer();
    private LightnessSlider lightnessSlider;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setColorPicker(this);
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListeners.add(listener);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(hsv);
    }

    /** Called by the slider; selected is true when its touch ends. */
    public void setLightness(float lightness, boolean selected) {
        hsv[2] = lightness;
        invalidate();
        notifyColor(selected);
    }

    private void notifyColor(boolean selected) {
        int color = getSelectedColor();
        for (OnColorChangedListener listener : colorChangedListeners) listener.onColorChanged(color);
        if (selected) {
            for (OnColorSelectedListener listener : colorSelectedListeners) listener.onColorSelected(color);
        }
    }

    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = radius();
        renderer.draw(canvas, cx, cy, radius, density, hsv[2]);
        double angle = Math.toRadians(hsv[0]);
        float r = hsv[1] * radius;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(radius / 50);
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), radius / density / 2, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = degrees < 0 ? degrees + 360 : degrees;
        // Hue and saturation come straight from the touch point in this stub, so any point on the
        // wheel can be picked; the library instead selects the nearest of the colour circles its
        // renderer drew, whose spacing follows the density.
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        if (lightnessSlider != null) {
            lightnessSlider.setColor(Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}));
        }
        invalidate();
        notifyColor(action == MotionEvent.ACTION_UP);
        return true;
    }
}
