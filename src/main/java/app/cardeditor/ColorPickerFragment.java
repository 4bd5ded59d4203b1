/*
 * Shows a panel at the bottom of a full-size frame, holding a title, a circular colour wheel and a
 * lightness slider, and hands picked colours to a listener chosen by colorMode. createView builds
 * the views and keeps label, colorPicker and lightnessSlider in fields. onViewCreated needs those
 * fields: it reads the mode from the saved bundle, picks the title, links the slider to the wheel
 * and registers the two forwarders. The forwarders read colorMode and the listener fields each
 * time a colour arrives, so the listeners can be set at any point before the user picks.
 */
package app.cardeditor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRendererBuilder;
import com.flask.colorpicker.slider.LightnessSlider;

import app.ui.base.BaseFragment;
import app.ui.base.DelegatingClickListener;
import com.briravik.flashcardpro.R;
import app.ui.ViewExtensionsKt;
import app.ui.FrameLayoutFactory;

public final class ColorPickerFragment extends BaseFragment {
    /**
     * Assigned in createView; getColorPicker returns it and is used in onViewCreated.
     */
    public ColorPickerView colorPicker;
    public LightnessSlider lightnessSlider;
    public TextView label;
    /**
     * Receives colours in modes 1 and 2; while it is null, those colours are dropped.
     */
    public ColorListener colorListener;
    /**
     * Receives colours only in mode 3.
     */
    public DrawColorListener drawColorListener;
    /**
     * Mode 1 previews a colour, 2 commits it and 3 sends it as a drawing colour; the mode also
     * picks the title. It stays 2 unless the bundle says otherwise.
     */
    public int colorMode = 2;

    public interface ColorListener {
        void onColorPreviewed(int color);
        void onColorSelected(int color);
    }

    public interface DrawColorListener {
        void onDrawColorPicked(int color);
    }

    @Override
    public void setupLayout() {
        // The size bounds are assigned before the base setup runs.
        this.minSize = 2;
        this.maxSize = 5;
        super.setupLayout();
    }

    @Override
    public View createView(Context context) {
        // The outer frame matches its parent in both directions.
        ViewGroup group = FrameLayoutFactory.createFrameLayout(getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(group.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The panel sits at the bottom of the full-size frame.
        params.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(params);
        ViewExtensionsKt.setBackgroundColorRes(layout, theme.dimmedBackground);
        layout.setGravity(Gravity.CENTER);
        AppCompatTextView textView = new AppCompatTextView(layout.getContext(), null);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewExtensionsKt.setPaddingHorizontal(textView, ViewExtensionsKt.dpToPxForView(textView, 16));
        int topPadding = ViewExtensionsKt.dpToPxForView(textView, 16);
        textView.setPadding(textView.getPaddingLeft(), topPadding, textView.getPaddingRight(), textView.getPaddingBottom());
        textView.setText(ViewExtensionsKt.getLocalizedString(getContext(), R.string.color));
        textView.setTextSize(14.0F);
        ViewExtensionsKt.setTextColorRes(textView, theme.textColor);
        layout.addView(textView);
        this.label = textView;
        ColorPickerView picker = new ColorPickerView(layout.getContext());
        // The wheel spans the full width and is a fixed 256dp tall.
        picker.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(picker, 256)));
        picker.setDensity(8);
        picker.setRenderer(ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.CIRCLE));
        layout.addView(picker);
        this.colorPicker = picker;
        LightnessSlider slider = new LightnessSlider(layout.getContext());
        // The slider is 48dp tall with 16dp side margins, matching the label's 16dp horizontal
        // padding.
        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(slider, 48));
        sliderParams.leftMargin = ViewExtensionsKt.dpToPxForView(slider, 16);
        sliderParams.rightMargin = ViewExtensionsKt.dpToPxForView(slider, 16);
        slider.setLayoutParams(sliderParams);
        layout.addView(slider);
        this.lightnessSlider = slider;
        group.addView(layout);
        return group;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Integer type;
        this.contentView = view;
        if (view != null) {
            view.setClickable(true);
        }
        this.savedState = bundle;
        if (view != null) {
            view.setOnClickListener(new DelegatingClickListener(this));
        }
        // With no bundle, or a bundle without "type", the mode falls back to 2. For example, a
        // bundle holding type 3 gives the drawing title and routes colours to drawColorListener.
        if (bundle == null) {
            type = null;
        } else {
            type = Integer.valueOf(bundle.getInt("type", 2));
        }
        this.colorMode = type == null ? 2 : type.intValue();
        TextView textView = this.label;
        int mode = this.colorMode;
        // The text colour title covers mode 1 and any value other than 2 or 3.
        int titleRes = R.string.choose_card_text_color;
        if (mode == 2) {
            titleRes = R.string.choose_card_background_color;
        } else if (mode == 3) {
            titleRes = R.string.choose_drawing_color;
        }
        textView.setText(ViewExtensionsKt.getLocalizedString(getContext(), titleRes));
        // The slider is linked to the wheel before its starting colour is set to white.
        getColorPicker().setLightnessSlider(this.lightnessSlider);
        this.lightnessSlider.setColor(Color.WHITE);
        // Both forwarders route by the same rules, so colours from either event reach the same
        // listener method for the current mode.
        getColorPicker().addOnColorSelectedListener(new ColorSliderForwarder(this));
        getColorPicker().addOnColorChangedListener(new ColorSelectionForwarder(this));
    }

    public final ColorPickerView getColorPicker() {
        return this.colorPicker;
    }
}
