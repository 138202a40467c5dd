/*
 * Passes the Context unchanged to DatabaseCreator's ContextDatabaseHelper.
 */
package app.data.db;

import android.content.Context;

import data.database.DatabaseCreator;

public final class DbOpenHelper extends DatabaseCreator.ContextDatabaseHelper {
    public DbOpenHelper(Context context) {
        super(context);
    }
}
