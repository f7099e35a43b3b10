// Stand-in for the Play services' Preconditions checks.
package checks;

import android.os.Looper;

import java.util.Objects;

public final class Checks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
