/*
 * Radio button that can take its button tint from the Material theme instead of a fixed tint. The
 * constructor applies any explicit tint attribute and reads the theme-color flag.
 * setUseMaterialThemeColors installs or removes a ColorStateList that is built lazily from
 * colorControlActivated, colorOnSurface and colorSurface. onAttachedToWindow applies it again when
 * the flag is on but no tint is set yet.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import colors.ThemeColors;

import com.Valrolio.gmapqibla.R;

import common.SupportBase;

import styleables.Styleables;

public final class MaterialRadioButton extends AppCompatRadioButton {
   public static final int[][] CHECKED_STATE_LIST;
   public ColorStateList materialTintList;
   public boolean useMaterialThemeColors;

   static {
      // Four state sets in this order: enabled checked, enabled unchecked, disabled checked,
      // disabled unchecked. A negative id means that state must be absent, and the tint color
      // array must follow the same order.
      CHECKED_STATE_LIST = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.useMaterialThemeColors) {
         ColorStateList cur;
         // From API 21 the widget exposes getButtonTintList; older versions read the support
         // variant instead.
         if (Build.VERSION.SDK_INT >= 21) {
            cur = this.getButtonTintList();
         } else {
            cur = this.getSupportButtonTintList();
         }

         // Only a missing tint brings in theme colors, so a tint already set in XML or code is
         // left alone.
         if (cur == null) {
            this.setUseMaterialThemeColors(true);
         }
      }

   }

   public MaterialRadioButton(Context ctx, AttributeSet attrs) {
      // The context is wrapped with the default radio style before super runs, and getContext then
      // returns that wrapped context for reading attributes.
      super(SupportBase.wrapThemeContext(ctx, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
      ctx = this.getContext();
      TypedArray a = ctx.obtainStyledAttributes(attrs, Styleables.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      // Index 0 holds an explicit button tint, and index 1 holds the theme-color flag, which
      // defaults to false.
      if (a.hasValue(0)) {
         this.setButtonTintList(SupportBase.getColorStateList(ctx, a, 0));
      }

      this.useMaterialThemeColors = a.getBoolean(1, false);
      a.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // The list is built once and cached, so theme changes after the first call are not picked
      // up.
      if (this.materialTintList == null) {
         int controlActivated = ThemeColors.getColor(this, R.attr.colorControlActivated);
         int onSurface = ThemeColors.getColor(this, R.attr.colorOnSurface);
         int surface = ThemeColors.getColor(this, R.attr.colorSurface);
         // Checked and enabled uses the activated color at weight 1.0, unchecked and enabled uses
         // onSurface at 0.54, and both disabled states use onSurface at 0.38; each color is
         // combined with surface.
         int[] tintColors = new int[]{ThemeColors.layer(surface, controlActivated, 1.0F), ThemeColors.layer(surface, onSurface, 0.54F), ThemeColors.layer(surface, onSurface, 0.38F), ThemeColors.layer(surface, onSurface, 0.38F)};
         this.materialTintList = new ColorStateList(CHECKED_STATE_LIST, tintColors);
      }

      return this.materialTintList;
   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         this.setButtonTintList(this.getMaterialThemeColorsTintList());
      } else {
         // Passing null removes the tint instead of restoring any earlier one.
         this.setButtonTintList(null);
      }

   }
}
