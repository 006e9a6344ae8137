/*
 * Opens the wbpalmstar.db SQLite database at schema version 11 with a single widget table of
 * identity, version, file, URL and display columns. Creating and upgrading both run onCreate,
 * which rebuilds that table from scratch.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
final class WidgetDbHelper extends SQLiteOpenHelper {

    WidgetDbHelper(Context context) {
        super(context, "wbpalmstar.db", null, 11);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Dropping first lets onUpgrade reuse this method and clears out any widget table left
        // over from an earlier schema.
        String deleteTable = "DROP TABLE IF EXISTS widget";
        NBSSQLiteInstrumentation.execSQL(database, deleteTable);
        String createTable = "CREATE TABLE widget (_id INTEGER PRIMARY KEY,widgetOneId TEXT,widgetId TEXT,appId TEXT,name TEXT,ver TEXT,channelCode TEXT,imei TEXT,md5Code TEXT,filePath TEXT,indexUrl TEXT,icon TEXT,obfuscation INTEGER,logserverip TEXT,wgtType INTEGER,updateurl TEXT,spaceStatus INTEGER,description TEXT,email TEXT,author TEXT,license TEXT,orientation INTEGER)";
        NBSSQLiteInstrumentation.execSQL(database, createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // oldVersion and newVersion are ignored, so an upgrade from any version discards every
        // stored widget row.
        String deleteTable = "DROP TABLE IF EXISTS widget";
        NBSSQLiteInstrumentation.execSQL(database, deleteTable);
        onCreate(database);
    }

}
