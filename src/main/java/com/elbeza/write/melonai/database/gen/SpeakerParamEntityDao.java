/*
 * Maps SpeakerParamEntity objects to rows of the SPEAKER_PARAM_ENTITY table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates and loads entities. The Properties
 * ordinals fix the column order. bindValues fills statement slots 1 to 6, and the readEntity
 * overloads read the same columns back in that order, so adding or moving a column means changing
 * all of them together. The Long key is the SQLite row id and is copied onto the entity after an
 * insert.
 */
package com.elbeza.write.melonai.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.elbeza.write.melonai.database.entity.SpeakerParamEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public final class SpeakerParamEntityDao extends AbstractDao<SpeakerParamEntity, Long> {
    public static final String TABLENAME = "SPEAKER_PARAM_ENTITY";

    /**
     * Ordinals 0 to 5 are the cursor column indexes that readEntity() reads, and bind slots are always the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property NonSenseId;
        public static final Property SpeakerId;
        public static final Property SpeakerSpeed;
        public static final Property SpeakerPitch;
        public static final Property SpeakerVolume;
        public static final Property IsPitch;

        static {
            // The key lives in column _id. When it is null, bindValues skips slot 1, and updateKeyAfterInsert()
            // writes the row id back onto the entity after the insert.
            NonSenseId = new Property(0, Long.class, "nonSenseId", true, "_id");
            SpeakerId = new Property(1, String.class, "speakerId", false, "SPEAKER_ID");
            // Speed, pitch and volume are primitives, so bindValues binds them without a null
            // check and readEntity reads them without an isNull test.
            SpeakerSpeed = new Property(2, Integer.TYPE, "speakerSpeed", false, "SPEAKER_SPEED");
            SpeakerPitch = new Property(3, Integer.TYPE, "speakerPitch", false, "SPEAKER_PITCH");
            SpeakerVolume = new Property(4, Double.TYPE, "speakerVolume", false, "SPEAKER_VOLUME");
            IsPitch = new Property(5, String.class, "isPitch", false, "IS_PITCH");
        }
    }

    public SpeakerParamEntityDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final SpeakerParamEntity readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-fields constructor; only the key, speakerId and
        // isPitch columns can come back null.
        SpeakerParamEntity speakerParamEntity = new SpeakerParamEntity(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getDouble(4), cursor.isNull(5) ? null : cursor.getString(5));
        return speakerParamEntity;
    }

    /**
     * Called with the row id that SQLite assigned; storing it on the entity lets later updates and
     * deletes of the same object find its row.
     */
    public final Long updateKeyAfterInsert(SpeakerParamEntity entity, long rowId) {
        entity.setNonSenseId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public final void bindValues(SQLiteStatement statement, SpeakerParamEntity speakerParamEntity) {
        // Statements are reused, so clearing comes first: a null field skips its bind, and without
        // the clear that slot would keep the previous entity's value instead of binding NULL.
        statement.clearBindings();
        Long nonSenseId = speakerParamEntity.getNonSenseId();
        if (nonSenseId != null) {
            statement.bindLong(1, nonSenseId.longValue());
        }
        String speakerId = speakerParamEntity.getSpeakerId();
        if (speakerId != null) {
            statement.bindString(2, speakerId);
        }
        // Speed and pitch widen from int to long, so 50 binds as 50L in slot 3; volume is bound as
        // a double.
        statement.bindLong(3, (long) speakerParamEntity.getSpeakerSpeed());
        statement.bindLong(4, (long) speakerParamEntity.getSpeakerPitch());
        statement.bindDouble(5, speakerParamEntity.getSpeakerVolume());
        String isPitch = speakerParamEntity.getIsPitch();
        if (isPitch != null) {
            statement.bindString(6, isPitch);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement statement, SpeakerParamEntity speakerParamEntity) {
        // Same bindings through greenDAO's own statement wrapper; both overloads must stay in
        // step.
        statement.clearBindings();
        Long nonSenseId = speakerParamEntity.getNonSenseId();
        if (nonSenseId != null) {
            statement.bindLong(1, (long) nonSenseId.longValue());
        }
        String speakerId = speakerParamEntity.getSpeakerId();
        if (speakerId != null) {
            statement.bindString(2, speakerId);
        }
        statement.bindLong(3, (long) speakerParamEntity.getSpeakerSpeed());
        statement.bindLong(4, (long) speakerParamEntity.getSpeakerPitch());
        statement.bindDouble(5, speakerParamEntity.getSpeakerVolume());
        String isPitch = speakerParamEntity.getIsPitch();
        if (isPitch != null) {
            statement.bindString(6, isPitch);
        }
    }

    @Override
    public final void readEntity(Cursor cursor, SpeakerParamEntity entity, int offset) {
        // Refills an existing entity in place, reading from offset onwards; with offset 0,
        // speakerId comes from column 1 and isPitch from column 5.
        entity.setNonSenseId(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)));
        entity.setSpeakerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpeakerSpeed(cursor.getInt(offset + 2));
        entity.setSpeakerPitch(cursor.getInt(offset + 3));
        entity.setSpeakerVolume(cursor.getDouble(offset + 4));
        entity.setIsPitch(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public final Long getKey(SpeakerParamEntity entity) {
        return entity != null ? entity.getNonSenseId() : null;
    }

    @Override
    public final boolean hasKey(SpeakerParamEntity entity) {
        // Unlike getKey, this dereferences entity, so passing null throws; false means no key is
        // set yet.
        return entity.getNonSenseId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
