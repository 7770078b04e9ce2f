/*
 * Keeps one DatabaseAccess tied to the application context: open() gets a writable database from
 * DbHelper, which creates its three tables the first time, and close() closes it.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.altano.samsunguniversalremotecontrol.data.DbHelper;

/**
 * One access point to the local database for the application; opening it creates the database.
 */
public class DatabaseAccess {
    private static DatabaseAccess instance;
    private final Context mContext;
    private final DbHelper mDbHelper;
    private SQLiteDatabase db;

    private DatabaseAccess(Context context) {
        mContext = context;
        mDbHelper = new DbHelper(context);
    }

    public static synchronized DatabaseAccess getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Storing the application context means an activity passed here is not held by the shared
        // instance.
        if (instance == null || instance.mContext != application) {
            instance = new DatabaseAccess(application);
        }
        return instance;
    }

    public void open() {
        db = mDbHelper.getWritableDatabase();
    }

    public void close() {
        // Skips closing when open() was never called.
        if (db != null) {
            db.close();
        }
    }
}
