package handlers;

import android.content.Intent;

import com.Valrolio.gmapqibla.GmapQibla;

import app.qibla.ShowAdCompleteListener;
import app.qibla.SplashTimer;

/**
 * Callback shared by several owners; {@code kind} selects the work. Kind 14: the splash's ad is
 * done, so the splash opens the main screen.
 */
public final class TaggedCallback implements ShowAdCompleteListener {
    public final int kind;
    public final Object owner;

    public TaggedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShowAdComplete() {
        // Only kind 14 is handled here. Any other kind throws rather than silently doing nothing.
        if (this.kind != 14) {
            throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
        // For kind 14 the owner must be a SplashTimer, or the cast throws ClassCastException.
        SplashTimer timer = (SplashTimer) this.owner;
        timer.splash.startActivity(new Intent(timer.splash, GmapQibla.class));
    }
}
