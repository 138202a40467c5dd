/*
 * Maps WritingEntity objects to rows of the WRITING_ENTITY table for greenDAO's AbstractDao.
 * bindValues writes fields into statement slots 1 to 4, and the readEntity overloads read cursor
 * columns 0 to 3 back in the same order, as fixed by the Properties ordinals. The boolean
 * isCurrentShow is stored as an integer and turned back into a boolean on read. When an entity is
 * inserted without a key, its new row id is copied onto it.
 */
package com.elbeza.write.melonai.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.elbeza.write.melonai.database.entity.WritingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public final class WritingEntityDao extends AbstractDao<WritingEntity, Long> {
    public static final String TABLENAME = "WRITING_ENTITY";

    public static class Properties {
        /**
         * The fields are declared in a different order from their ordinals; only the ordinals
         * assigned in the static block decide column positions.
         */
        public static final Property CTime;
        public static final Property IsCurrentShow;
        public static final Property NonSenseId;
        public static final Property Text;

        static {
            NonSenseId = new Property(0, Long.class, "nonSenseId", true, "_id");
            Text = new Property(1, String.class, "text", false, "TEXT");
            IsCurrentShow = new Property(2, Boolean.TYPE, "isCurrentShow", false, "IS_CURRENT_SHOW");
            CTime = new Property(3, Long.TYPE, "cTime", false, "C_TIME");
        }
    }

    public WritingEntityDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final WritingEntity readEntity(Cursor cursor, int offset) {
        // Column 2 is read as a short and any non-zero value becomes true, so a stored 1 reads
        // back as true and 0 as false.
        WritingEntity writingEntity = new WritingEntity(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : cursor.getString(1), cursor.getShort(2) != 0, cursor.getLong(3));
        return writingEntity;
    }

    @Override
    public final Long updateKeyAfterInsert(WritingEntity entity, long rowId) {
        entity.setNonSenseId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public final void bindValues(SQLiteStatement statement, WritingEntity writingEntity) {
        // Cleared first because the statement is reused; a null text then binds as NULL rather
        // than as the previous entity's text.
        statement.clearBindings();
        Long nonSenseId = writingEntity.getNonSenseId();
        if (nonSenseId != null) {
            statement.bindLong(1, nonSenseId.longValue());
        }
        String text = writingEntity.getText();
        if (text != null) {
            statement.bindString(2, text);
        }
        // Stored as 1 or 0, which matches the non-zero test in readEntity().
        statement.bindLong(3, writingEntity.getIsCurrentShow() ? 1 : 0);
        // cTime is a primitive long, so it is always bound and never left NULL by this method.
        statement.bindLong(4, writingEntity.getCTime());
    }

    @Override
    public final void bindValues(DatabaseStatement statement, WritingEntity writingEntity) {
        statement.clearBindings();
        Long nonSenseId = writingEntity.getNonSenseId();
        if (nonSenseId != null) {
            statement.bindLong(1, (long) nonSenseId.longValue());
        }
        String text = writingEntity.getText();
        if (text != null) {
            statement.bindString(2, text);
        }
        statement.bindLong(3, writingEntity.getIsCurrentShow() ? 1 : 0);
        statement.bindLong(4, (long) writingEntity.getCTime());
    }

    @Override
    public final void readEntity(Cursor cursor, WritingEntity entity, int offset) {
        entity.setNonSenseId(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Same non-zero test as the constructor path, so both read paths agree on the boolean.
        entity.setIsCurrentShow(cursor.getShort(offset + 2) != 0);
        entity.setCTime(cursor.getLong(offset + 3));
    }

    @Override
    public final Long getKey(WritingEntity entity) {
        return entity != null ? entity.getNonSenseId() : null;
    }

    @Override
    public final boolean hasKey(WritingEntity entity) {
        return entity.getNonSenseId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
