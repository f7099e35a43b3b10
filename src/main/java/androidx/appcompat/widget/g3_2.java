package androidx.appcompat.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Valrolio.gmapqibla.GmapQibla;
import com.Valrolio.gmapqibla.R;

/**
 * Click on the About dialog's version text: opens the tube link. The int argument is ignored.
 */
public final class g3_2 implements View.OnClickListener {
    public final GmapQibla activity;

    public g3_2(int unused, GmapQibla activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.tube))));
    }
}
