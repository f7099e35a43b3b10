// Stand-in for AndroidX AppCompatRadioButton: a framework RadioButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class AppCompatRadioButton extends RadioButton {
    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorStateList getSupportButtonTintList() {
        return getButtonTintList();
    }
}
