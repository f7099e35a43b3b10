// Stand-in for Material's R.styleable: MaterialRadioButton's attributes, buttonTint at index 0 and
// useMaterialThemeColors at 1.
package styleables;

import com.Valrolio.gmapqibla.R;

public final class Styleables {
    public static final int[] MATERIAL_RADIO_BUTTON = R.styleable.MaterialRadioButton;
}
