// Stand-in for AndroidX ListPopupWindow: its popup (B), handler (x) and resize runnable (t).
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class a2_2 {
    public final PopupWindow B;
    public final Handler x = new Handler(Looper.getMainLooper());
    // Lets the popup cover the input method area and lays it out again.
    public final Runnable t = () -> {
        a2_2.this.B.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        a2_2.this.B.update();
    };

    public a2_2(Context context) {
        this.B = new PopupWindow(context);
    }
}
