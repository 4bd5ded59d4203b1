/*
 * Radio button that wraps its context in a Material theme overlay, applies a button tint from
 * attributes when one is given, and can instead tint itself from theme colors. The theme tint list
 * is built once and cached in tintList. onAttachedToWindow() applies it only when
 * useMaterialThemeColors is set and no tint is present.
 */
package app.widget2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.briravik.flashcardpro.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {

   /**
    * Four state sets matched in order, where a negative entry means that state must be absent, per
    * ColorStateList; row i pairs with colors[i] in getMaterialThemeColorsTintList().
    */
   public static final int[][] ENABLED_CHECKED_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public boolean useMaterialThemeColors;
   public ColorStateList tintList;

   public MaterialRadioButton(Context context, AttributeSet attrs) {
      super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
      // getContext() now returns the overlay-wrapped context passed to super, so the attributes
      // and colors below resolve against it.
      context = getContext();
      TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      if (attributes.hasValue(0)) {
         CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, attributes, 0));
      }

      useMaterialThemeColors = attributes.getBoolean(1, false);
      attributes.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // Built on first use and then returned from tintList on every later call.
      if (tintList == null) {
         int colorActivatedControl = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
         int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
         int[][] states = ENABLED_CHECKED_STATES;
         int[] colors = new int[states.length];
         // Each color is colorSurface with another color layered over it at the given alpha: the
         // first row gets colorControlActivated at full strength, the second colorOnSurface at
         // 0.54, and the last two colorOnSurface at 0.38.
         colors[0] = MaterialColors.layer(colorSurface, colorActivatedControl, 1.0F);
         colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
         colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         this.tintList = new ColorStateList(states, colors);
      }
      return this.tintList;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (useMaterialThemeColors) {
         // An existing tint, such as one set from the attribute in the constructor, is left in
         // place.
         if (CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
         }
      }
   }

   public void setUseMaterialThemeColors(boolean themeColors) {
      useMaterialThemeColors = themeColors;
      // Passing false clears the button tint to null rather than restoring an earlier one.
      CompoundButtonCompat.setButtonTintList(this, themeColors ? getMaterialThemeColorsTintList() : null);
   }
}
