package data.database;

import android.content.Context;

import androidx.fragment.app.h_2;

import storage.Database;
import storage.DatabaseOpenHelper;

/** Creates the app's tables. */
public final class DatabaseCreator extends h_2 {

  public static void createTables(Database db) {
    String constraint = "";
    String sql =
        (new StringBuilder())
            .append("CREATE TABLE ")
            .append(constraint)
            .append(
                "\"SPEAKER_PARAM_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SPEAKER_ID\" TEXT,\"SPEAKER_SPEED\" INTEGER NOT NULL ,\"SPEAKER_PITCH\" INTEGER NOT NULL ,\"SPEAKER_VOLUME\" REAL NOT NULL ,\"IS_PITCH\" TEXT);")
            .toString();
    // CREATE TABLE without IF NOT EXISTS fails when the table already exists, so run this only on
    // a database that lacks both tables.
    db.execSQL(sql);
    sql =
        (new StringBuilder())
            .append("CREATE TABLE ")
            .append(constraint)
            .append(
                "\"WRITING_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TEXT\" TEXT,\"IS_CURRENT_SHOW\" INTEGER NOT NULL ,\"C_TIME\" INTEGER NOT NULL );")
            .toString();
    // IS_CURRENT_SHOW and C_TIME are NOT NULL, so every insert must supply them.
    db.execSQL(sql);
  }

   public abstract static class ContextDatabaseHelper extends DatabaseOpenHelper {

    public ContextDatabaseHelper(Context context) {
      super(context);
    }
  }
}
