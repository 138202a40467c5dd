/*
 * Looks up one SpeakerParamEntity by speaker id by building a SELECT by hand and running it as a
 * raw query on the DAO's database. The constructor makes sure the shared DaoSessionHolder exists
 * and borrows its session. findBySpeakerId then checks the condition's property and writes the
 * quoted column list and WHERE clause under table alias T. It turns the bound values into strings
 * and reads at most one row back through the DAO.
 */
package app.data.db;

import android.database.Cursor;

import com.elbeza.write.melonai.database.entity.SpeakerParamEntity;
import com.elbeza.write.melonai.database.gen.SpeakerParamEntityDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import data.database.DaoSessionDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * description: 讲话者参数数据库持有者
 */
public final class SpeakerParamRepository {

    public static SpeakerParamRepository instance;

    public DaoSessionDatabase daoSession;

    public SpeakerParamRepository() {
        // 双重检查加锁创建 session 持有者
        if(DaoSessionHolder.instance == null){
            synchronized(DaoSessionHolder.class){
                if(DaoSessionHolder.instance == null){
                    DaoSessionHolder.instance= new DaoSessionHolder();
                }
            }
        }
        // Every repository reads the session from the one shared holder, so all of them use the
        // same open database.
        this.daoSession = DaoSessionHolder.instance.daoSession;
    }

    /**
     * Returns the matching entity, or null when no row matches; more than one matching row throws
     * DaoException.
     */
    public final SpeakerParamEntity findBySpeakerId(String speakerId) {
        AbstractDao dao = daoSession.speakerParamEntityDao;

        // values receives the parameters each WHERE condition appends, in clause order, and they
        // are later bound to the ? placeholders.
        List values = new ArrayList();
        List join = new ArrayList();
        List whereCondition = new ArrayList();

        Property property = SpeakerParamEntityDao.Properties.SpeakerId;
        // "=?" makes the condition emit a placeholder and contribute speakerId as its single bound
        // value.
        WhereCondition.PropertyCondition condition = new WhereCondition.PropertyCondition(property, "=?", speakerId);

        // 条件中的属性必须属于该 dao
        Property conditionProperty = condition.property;
        // A condition on a property of another DAO would produce wrong SQL, so it is rejected with
        // DaoException naming the property.
        Property[] allProperties = dao.getProperties();
        boolean found = false;
        for (int i = 0; i < allProperties.length; i++) {
            if (conditionProperty == allProperties[i]) {
                found = true;
                break;
            }
        }
        if (!found) {
            throw new DaoException("Property '" + conditionProperty.name + "' is not part of " + dao);
        }
        whereCondition.add(condition);

        String tablename = dao.getTablename();
        String[] allColumns = dao.getAllColumns();
        StringBuilder selectBuilder = new StringBuilder("SELECT ");
        int columnCount = allColumns.length;
        // Each column is quoted and qualified with alias T, with commas between columns but none
        // after the last; columns A and B give SELECT T."A",T."B" FROM "TABLE" T.
        for (int i = 0; i < columnCount; i++) {
            String column = allColumns[i];
            selectBuilder.append("T");
            selectBuilder.append(".\"");
            selectBuilder.append(column);
            selectBuilder.append('"');
            if (i < columnCount - 1) {
                selectBuilder.append(',');
            }
        }
        String select = selectBuilder.append(" FROM ").append('"').append(tablename).append('"').append(' ')
                .append("T").append(' ').toString();
        StringBuilder stringBuilder = new StringBuilder(select);

        // values is still empty here, so after this only the WHERE loop below fills it.
        values.clear();

        // join 列表始终为空
        Iterator it = join.iterator();
        if (it.hasNext()) {
            it.next();
            stringBuilder.append(" JOIN ").append('"');
            throw null;
        }

        if (!whereCondition.isEmpty()) {
            stringBuilder.append(" WHERE ");
            ListIterator li = whereCondition.listIterator();
            while (li.hasNext()) {
                // hasPrevious is false only before the first condition, so AND goes between
                // conditions and never in front; with the single speakerId condition no AND is
                // written.
                if (li.hasPrevious()) {
                    stringBuilder.append(" AND ");
                }
                WhereCondition wc = (WhereCondition) li.next();
                wc.appendTo(stringBuilder, "T");
                wc.appendValuesTo(values);
            }
        }

        Iterator iterator = join.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }

        String sql = stringBuilder.toString();
        Object[] objectsParams = values.toArray();
        int paramCount = objectsParams.length;
        String[] params = new String[paramCount];
        // Raw queries take string arguments, so each value becomes its toString while null stays
        // null.
        for (int i1 = 0; i1 < paramCount; i1++) {
            Object parameter = objectsParams[i1];
            if (parameter != null) {
                params[i1] = parameter.toString();
            } else {
                params[i1] = null;
            }
        }
        // The query runs on the DAO's database; the cursor's single row is read back by the DAO.
        Cursor cursor = dao.getDatabase().rawQuery(sql, params);
        Object entity = null;
        try {
            // An empty cursor leaves entity null; a cursor with more than one row fails instead of
            // returning the first.
            if (cursor.moveToFirst()) {
                if (cursor.getCount() != 1) {
                    throw new DaoException("Expected unique result, but count was " + cursor.getCount());
                }
                // Offset 0 means the entity's columns start at the cursor's first column, in the
                // SELECT order built above.
                entity = ((SpeakerParamEntityDao) dao).readEntity(cursor, 0);
            }
        } finally {
            // Closed in finally so the cursor is released even when the uniqueness check throws.
            cursor.close();
        }
        return (SpeakerParamEntity) entity;
    }

}
