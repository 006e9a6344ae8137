// Stand-in for OkGo's download records (not served): keeps each saved download's Progress in a small
// SQLite database of the app (okgo_download.db), so finished files are known again after a restart.
// Without an application (plain JVM) the records stay in memory.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final String TABLE = "download";
    private final Map<String, Progress> records = new LinkedHashMap<>();
    private SQLiteDatabase database;
    private Context loadedFor;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<Progress> getAll() {
        load();
        return new ArrayList<>(records.values());
    }

    /** Inserts or updates the record of progress.tag. */
    public synchronized void replace(Progress progress) {
        load();
        records.put(progress.tag, progress);
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("tag", progress.tag);
            values.put("url", progress.url);
            values.put("folder", progress.folder);
            values.put("filePath", progress.filePath);
            values.put("fileName", progress.fileName);
            values.put("fraction", progress.fraction);
            values.put("totalSize", progress.totalSize);
            values.put("currentSize", progress.currentSize);
            values.put("status", progress.status);
            values.put("priority", progress.priority);
            values.put("date", progress.date);
            database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** Reads the records once per application (again if the database was closed under it). */
    private void load() {
        Context context = application();
        // Off Android, with no application found, the records live only in this map and are lost
        // at exit; OkGo's DownloadManager always keeps them in its database.
        if (context == null || (context == loadedFor && database != null && database.isOpen())) {
            return;
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
        loadedFor = context;
        records.clear();
        database = context.openOrCreateDatabase("okgo_download.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT,"
                + " filePath TEXT, fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER,"
                + " status INTEGER, priority INTEGER, date INTEGER)");
        try (Cursor cursor = database.query(TABLE, null, null, null, null, null, "date")) {
            while (cursor.moveToNext()) {
                Progress progress = new Progress();
                progress.tag = cursor.getString(cursor.getColumnIndex("tag"));
                progress.url = cursor.getString(cursor.getColumnIndex("url"));
                progress.folder = cursor.getString(cursor.getColumnIndex("folder"));
                progress.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                progress.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                progress.fraction = cursor.getFloat(cursor.getColumnIndex("fraction"));
                progress.totalSize = cursor.getLong(cursor.getColumnIndex("totalSize"));
                progress.currentSize = cursor.getLong(cursor.getColumnIndex("currentSize"));
                progress.status = cursor.getInt(cursor.getColumnIndex("status"));
                progress.priority = cursor.getInt(cursor.getColumnIndex("priority"));
                progress.date = cursor.getLong(cursor.getColumnIndex("date"));
                records.put(progress.tag, progress);
            }
        }
    }

    /** The running application: nothing hands OkGo a Context, so it is asked of the framework. */
    private static Context application() {
        try {
            // Finds the application by reflection on ActivityThread, whereas OkGo's own database
            // helper uses the Context given to OkGo.init.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
