/*
 * Builds an ACTION_VIEW intent from the URI in the tube string resource and starts it from the
 * activity given at construction.
 */
package app.qibla;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Valrolio.gmapqibla.GmapQibla;
import com.Valrolio.gmapqibla.R;

/**
 * Click on the About dialog's version text: opens the tube link.
 */
public final class VersionClickListener implements View.OnClickListener {
    public final GmapQibla activity;

    public VersionClickListener(GmapQibla activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.tube))));
    }
}
