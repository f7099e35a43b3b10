// Stand-in for Material's MaterialColors: theme colour look-up and colour layering.
package colors;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColors {
    // The colour the view's theme gives the attribute; an unset attribute is an error.
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getResources().getResourceName(attr)
                    + " is not set in the theme of " + view.getClass().getSimpleName());
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    // The overlay, its alpha scaled by alpha, composited over the background.
    public static int layer(int background, int overlay, float alpha) {
        int top = Math.round(Color.alpha(overlay) * alpha);
        int bottom = Color.alpha(background);
        int out = 255 - (255 - bottom) * (255 - top) / 255;
        if (out == 0) {
            return 0;
        }
        return Color.argb(out,
                blend(Color.red(overlay), top, Color.red(background), bottom, out),
                blend(Color.green(overlay), top, Color.green(background), bottom, out),
                blend(Color.blue(overlay), top, Color.blue(background), bottom, out));
    }

    private static int blend(int top, int topAlpha, int bottom, int bottomAlpha, int outAlpha) {
        return (255 * top * topAlpha + bottom * bottomAlpha * (255 - topAlpha)) / (outAlpha * 255);
    }
}
