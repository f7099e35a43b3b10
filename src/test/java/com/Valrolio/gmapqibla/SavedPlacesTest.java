/*
 * Tests the saved places dialog opened in setUp. save types a name into the name dialog and taps
 * save, storing the current position. savedRows counts the rows in the TabCord table, and
 * shownName reads a row's text from the list adapter. The tests cover listing in save order, using
 * a row as the position, deleting it by long click, and refusing an empty name or a missing
 * position.
 */
package com.Valrolio.gmapqibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedPlacesTest {
    private GmapQibla activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GmapQibla.class).setup().get();
        Touch.tap(activity.listLayout);
    }

    private void save(String name) {
        Touch.tap(activity.addLayout);
        activity.nameField.setText(name);
        Touch.tap(activity.saveLayout);
    }

    private long savedRows() {
        // Counts straight from the database, so a deletion is checked in storage as well as in the
        // list.
        return DatabaseUtils.queryNumEntries(activity.cordStore.dbHelper.getReadableDatabase(), "TabCord");
    }

    private String shownName(int position) {
        ListView list = activity.cordListView;
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void savedPlacesAreListedUsedAndDeleted() {
        activity.userLatLng = new LatLng(51.5072, -0.1276);
        save("London");
        activity.userLatLng = new LatLng(40.4168, -3.7038);
        save("Madrid");
        assertFalse(activity.nameDialog.isShowing());
        assertEquals(2, activity.cordListView.getCount());
        assertEquals("London", shownName(0));
        assertEquals("Madrid", shownName(1));

        ListView list = activity.cordListView;
        // performItemClick with a null view runs the item click listener for row 0, which sets the
        // position from that row and closes the list.
        list.performItemClick(null, 0, 0);
        assertEquals(51.5072, activity.userLatLng.latitude, 1e-9);
        assertEquals(-0.1276, activity.userLatLng.longitude, 1e-9);
        assertEquals(activity.userLatLng, activity.map.lines.get(0).points.get(0));
        assertFalse(activity.listDialog.isShowing());

        // The long click goes through the listener directly, and row 0 is then gone from both the
        // table and the list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(1, savedRows());
        assertEquals(1, list.getCount());
        assertEquals("Madrid", ((HashMap) list.getItemAtPosition(0)).get("Name"));
    }

    @Test
    public void anEmptyNameOrNoPositionSavesNothing() {
        activity.userLatLng = new LatLng(51.5072, -0.1276);
        save("");
        assertTrue(activity.nameDialog.isShowing());
        activity.userLatLng = null;
        activity.nameField.setText("Nowhere");
        Touch.tap(activity.saveLayout);
        assertTrue(activity.nameDialog.isShowing());
        assertEquals(0, savedRows());
    }
}
