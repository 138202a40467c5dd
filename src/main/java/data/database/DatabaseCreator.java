/*
 * Creates the speaker parameter and writing tables, each keyed by an autoincrement _id, and wires
 * that step into a greenDAO open helper. onCreate runs createTables on a new database, while
 * onUpgrade hands the database to a SchemaCallback.
 */
package data.database;

import android.content.Context;

import app.data.db.SchemaCallback;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/** Creates the app's tables. */
public final class DatabaseCreator {

  public static void createTables(Database db) {
    String constraint = "";
    String sql =
        (new StringBuilder())
            .append("CREATE TABLE ")
            .append(constraint)
            .append(
                "\"SPEAKER_PARAM_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SPEAKER_ID\" TEXT,\"SPEAKER_SPEED\" INTEGER NOT NULL ,\"SPEAKER_PITCH\" INTEGER NOT NULL ,\"SPEAKER_VOLUME\" REAL NOT NULL ,\"IS_PITCH\" TEXT);")
            .toString();
    db.execSQL(sql);
    sql =
        (new StringBuilder())
            .append("CREATE TABLE ")
            .append(constraint)
            .append(
                "\"WRITING_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TEXT\" TEXT,\"IS_CURRENT_SHOW\" INTEGER NOT NULL ,\"C_TIME\" INTEGER NOT NULL );")
            .toString();
    db.execSQL(sql);
  }

   /**
    * The class is abstract, so a subclass is needed to open the database. The constructor fixes
    * the file name and version passed to the open helper.
    */
   public abstract static class ContextDatabaseHelper extends DatabaseOpenHelper {

    /** The database file name and schema version (chosen here: the first commit does not hold them). */
    public static final String DB_NAME = "melonai.db";
    /**
     * Raising this value makes an existing database go through onUpgrade instead of onCreate the
     * next time it is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    public ContextDatabaseHelper(Context context) {
      super(context, DB_NAME, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
      // Runs only when the database has no schema yet, so both tables are created in one step on
      // first open.
      createTables(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      // 删除所有表后重建
      SchemaCallback callback = new SchemaCallback();
      callback.a(db);
      callback.b(db);
    }
  }
}
