/*
 * Thin wrapper that owns a WidgetDbHelper and runs raw SQL on its writable database. open must be
 * called before execute, and close releases the helper's database.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public final class WidgetDbManager {

    private WidgetDbHelper helper;

    private SQLiteDatabase database;

    /**
     * If helper construction fails the error is only printed and helper stays null, so later open
     * or close calls throw NullPointerException.
     */
    public WidgetDbManager(Context context) {
        try {
            helper = new WidgetDbHelper(context);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    public WidgetDbManager open() {
        database = helper.getWritableDatabase();
        return this;
    }

    /**
     * execSQL returns no rows, so only statements that do not query data are useful here.
     */
    public void execute(String sql) {
        NBSSQLiteInstrumentation.execSQL(database, sql);
    }

    public void close() {
        helper.close();
    }

}
