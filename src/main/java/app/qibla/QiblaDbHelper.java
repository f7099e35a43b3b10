/*
 * Creates and versions the gmapqibla.db SQLite database, which holds the single TabCord table of
 * named coordinates with longitude and latitude stored as text.
 */
package app.qibla;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class QiblaDbHelper extends SQLiteOpenHelper {
   public QiblaDbHelper(Context context) {
      super(context, "gmapqibla.db", null, 1);
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE TabCord(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, lon TEXT, lalt TEXT);");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Any version change drops TabCord and recreates it empty, so saved entries do not survive
      // an upgrade.
      db.execSQL("DROP TABLE TabCord;");
      db.execSQL("CREATE TABLE TabCord(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, lon TEXT, lalt TEXT);");
   }
}
