// Stand-in for two support pieces: the ads SDK's FullScreenContentCallback (the base of the
// app-open show callback) and Material's theme helpers used by MaterialRadioButton.
package common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ads.AdError;

public abstract class SupportBase {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    // No style here sets a theme overlay, so the context is used as it is.
    public static Context wrapThemeContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }
}
