package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.qibla.QiblaDbHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The saved places store: the database helper, the open handle, and the rows last read.
 */
public final class CordStore {
    public final QiblaDbHelper dbHelper;
    public SQLiteDatabase database;
    /**
     * Each row is a map keyed by column name, the same shape the saved places list items have.
     */
    public final ArrayList<HashMap> rows = new ArrayList<>();
    public HashMap row;

    public CordStore(Context context) {
        this.dbHelper = new QiblaDbHelper(context);
    }
}
