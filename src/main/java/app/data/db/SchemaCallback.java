package app.data.db;

import data.database.DatabaseCreator;

public final class SchemaCallback implements m3.a_2.a_3 {

    // 删除所有表
    @Override
    public final void a(ia.c_2 databaseWrapper) {
        // IF EXISTS lets the drop run even where the tables were never created.
        String str = "DROP TABLE " + "IF EXISTS ";
        databaseWrapper.h(str + "\"SPEAKER_PARAM_ENTITY\"");
        databaseWrapper.h(str + "\"WRITING_ENTITY\"");
    }

    // 创建所有表
    @Override
    public final void b(ia.c_2 databaseWrapper) {
        // Table creation is left entirely to DatabaseCreator.
        DatabaseCreator.createTables(databaseWrapper);
    }

}
