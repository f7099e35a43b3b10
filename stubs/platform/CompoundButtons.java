// Stand-in for AndroidX CompoundButtonCompat.setButtonTintList: hands on to the framework.
package platform;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class CompoundButtons {
    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
