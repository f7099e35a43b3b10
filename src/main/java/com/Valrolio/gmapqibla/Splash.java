/*
 * Shows the splash layout with a loading progress bar while a SplashTimer runs for 5000 ms; what
 * happens when it ends is decided by SplashTimer.
 */
package com.Valrolio.gmapqibla;

import android.os.Bundle;
import android.widget.ProgressBar;

import compat.BaseCompatActivity;

import app.qibla.SplashTimer;

public class Splash
extends BaseCompatActivity {
    public ProgressBar pgsBar;
    public int counter = 0;
    public static final int initialState = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.splash_screen);
        new SplashTimer(this, 5000L).start();
        this.pgsBar = (ProgressBar)this.findViewById(R.id.prgLoading);
    }
}
