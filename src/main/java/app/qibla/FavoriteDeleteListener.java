/*
 * Deletes a saved coordinate when its row in the activity's list is long-pressed. The row's Name
 * value finds the matching TabCord record, that record's ID drives the delete, and the list is
 * then reloaded from the database.
 */
package app.qibla;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.Valrolio.gmapqibla.GmapQibla;

import java.util.HashMap;

import records.CordRecord;

import storage.CordStore;

public final class FavoriteDeleteListener implements AdapterView.OnItemLongClickListener {
   public final GmapQibla activity;

   public FavoriteDeleteListener(GmapQibla activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
      GmapQibla activity = this.activity;
      CordStore cordStore = activity.cordStore;
      cordStore.database = cordStore.dbHelper.getWritableDatabase();
      // The pressed row's map is also stored as activity.selectedItem, and its Name entry becomes
      // the query key.
      String name = ((String)(activity.selectedItem = (HashMap)activity.cordListView.getItemAtPosition(position)).get("Name")).toString();
      // Only the first row with that name is read, so when names repeat, each long press removes
      // just one of them.
      Cursor cursor = cordStore.database.query("TabCord", new String[]{"ID", "Name", "lon", "lalt"}, "Name = ?", new String[]{name}, null, null, null);
      CordRecord record;
      if (cursor.getCount() == 0) {
         record = null;
         cursor.close();
      } else {
         cursor.moveToFirst();
         record = new CordRecord();
         record.id = cursor.getString(0);
         record.name = cursor.getString(1);
         record.longitude = cursor.getString(2);
         record.latitude = cursor.getString(3);
         cursor.close();
      }

      String recordId = record.id;
      cordStore.database.delete("TabCord", "ID = " + recordId, null);
      activity.loadCordList(activity.cordListView);
      // Returning true consumes the long press, so no ordinary item click follows it.
      return true;
   }
}
