package com.Valrolio.gmapqibla;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** A finger on the screen, and the time that passes on the main thread. */
final class Touch {
    static void press(View view) {
        // Touches the view's own point (1, 1), with both down time and event time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    static void release(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static void tap(View view) {
        press(view);
        release(view);
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
