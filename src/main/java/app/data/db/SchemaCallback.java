package app.data.db;

import data.database.DatabaseCreator;

import org.greenrobot.greendao.database.Database;

/** Drops and re-creates the app's tables; DatabaseCreator's helper runs it on a schema upgrade. */
public final class SchemaCallback {

    // 删除所有表
    public final void a(Database databaseWrapper) {
        // IF EXISTS lets the drop run even where the tables were never created.
        String str = "DROP TABLE " + "IF EXISTS ";
        databaseWrapper.execSQL(str + "\"SPEAKER_PARAM_ENTITY\"");
        databaseWrapper.execSQL(str + "\"WRITING_ENTITY\"");
    }

    // 创建所有表
    public final void b(Database databaseWrapper) {
        // Table creation is left entirely to DatabaseCreator.
        DatabaseCreator.createTables(databaseWrapper);
    }

}
