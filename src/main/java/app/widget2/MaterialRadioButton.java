package app.widget2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.r_2;

import com.briravik.flashcardpro.R;

import v2.p_2;

import y2.c_2;

public class MaterialRadioButton extends r_2 {

   /**
    * There are four state rows, and a negative entry means that state is absent. colors[i] in
    * getMaterialThemeColorsTintList pairs with row i.
    */
   public static final int[][] ENABLED_CHECKED_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public boolean useMaterialThemeColors;
   public ColorStateList tintList;

   public MaterialRadioButton(Context context, AttributeSet attrs) {
      super(f3.a_2.a(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
      // The superclass was given the wrapped context, so attributes are read through getContext()
      // rather than the argument.
      context = getContext();
      TypedArray attributes = p_2.d(context, attrs, e2.a_2.r, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      // The tint from index 0 is applied only when the attribute is set. Otherwise the inherited
      // tint stays.
      if (attributes.hasValue(0)) {
         k0.c_2.c(this, c_2.a(context, attributes, 0));
      }

      useMaterialThemeColors = attributes.getBoolean(1, false);
      attributes.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // The list is built on first use and cached in tintList. Later calls return the same
      // instance.
      if (tintList == null) {
         int colorActivatedControl = r0.a_2.g(this, R.attr.colorControlActivated);
         int colorOnSurface = r0.a_2.g(this, R.attr.colorOnSurface);
         int colorSurface = r0.a_2.g(this, R.attr.colorSurface);
         int[][] states = ENABLED_CHECKED_STATES;
         int[] colors = new int[states.length];
         colors[0] = r0.a_2.l(colorSurface, colorActivatedControl, 1.0F);
         // Row 1 blends onSurface at 0.54 over the surface. Both disabled rows use 0.38.
         colors[1] = r0.a_2.l(colorSurface, colorOnSurface, 0.54F);
         colors[2] = r0.a_2.l(colorSurface, colorOnSurface, 0.38F);
         colors[3] = r0.a_2.l(colorSurface, colorOnSurface, 0.38F);
         this.tintList = new ColorStateList(states, colors);
      }
      return this.tintList;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (useMaterialThemeColors) {
         // Theme colors are applied on attach only when no tint list is set yet, so an explicitly
         // set tint is kept.
         if (k0.c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
         }
      }
   }

   public void setUseMaterialThemeColors(boolean themeColors) {
      useMaterialThemeColors = themeColors;
      k0.c_2.c(this, themeColors ? getMaterialThemeColorsTintList() : null);
   }
}
