// Stand-in for AndroidX ListPopupWindow: its popup, handler and resize runnable.
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Lets the popup cover the input method area and lays it out again.
    public final Runnable resizePopupRunnable = () -> {
        ListPopupWindow.this.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        ListPopupWindow.this.popup.update();
    };

    public ListPopupWindow(Context context) {
        this.popup = new PopupWindow(context);
    }
}
