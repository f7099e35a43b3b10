/*
 * Turns a tap on a saved-places row into the current position: the row map's lalt and lon strings
 * are parsed into a LatLng, the row is kept as the selection, the qibla line is redrawn and the
 * list dialog closes.
 */
package app.qibla;

import android.view.View;
import android.widget.AdapterView;

import com.Valrolio.gmapqibla.GmapQibla;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

/**
 * Item tap on the saved places list: the tapped place becomes the position and the list closes.
 */
public final class PlaceClickListener implements AdapterView.OnItemClickListener {
    public final GmapQibla activity;

    public PlaceClickListener(GmapQibla activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GmapQibla qibla = this.activity;
        HashMap row = (HashMap) parent.getItemAtPosition(position);
        qibla.selectedItem = row;
        // parseDouble throws NumberFormatException on a column that is not a decimal string, so
        // such a row never reaches the map.
        qibla.userLatLng = new LatLng(Double.parseDouble((String) row.get("lalt")),
                Double.parseDouble((String) row.get("lon")));
        qibla.drawQiblaLine();
        qibla.listDialog.dismiss();
    }
}
