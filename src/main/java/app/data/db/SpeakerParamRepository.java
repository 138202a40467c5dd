package app.data.db;

import android.database.Cursor;

import com.elbeza.write.melonai.database.entity.SpeakerParamEntity;
import com.elbeza.write.melonai.database.gen.SpeakerParamEntityDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import data.database.DaoSessionDatabase;

/**
 * description: 讲话者参数数据库持有者
 */
public final class SpeakerParamRepository {

    public static SpeakerParamRepository instance;

    public DaoSessionDatabase daoSession;

    /**
     * Builds the shared session holder once, locking only while it is still null; every repository
     * uses that one session.
     */
    public SpeakerParamRepository() {
        // 双重检查加锁创建 session 持有者
        if(DaoSessionHolder.instance == null){
            synchronized(DaoSessionHolder.class){
                if(DaoSessionHolder.instance == null){
                    DaoSessionHolder.instance= new DaoSessionHolder();
                }
            }
        }
        this.daoSession = DaoSessionHolder.instance.daoSession;
    }

    /**
     * Selects every column of the speaker-parameter table where SpeakerId equals speakerId, runs
     * it on the calling thread and maps the cursor to one entity.
     */
    public final SpeakerParamEntity findBySpeakerId(String speakerId) {
        ha.a_2 dao = daoSession.speakerParamDao;

        List values = new ArrayList();
        List join = new ArrayList();
        List whereCondition = new ArrayList();

        ha.c_2 property = SpeakerParamEntityDao.Properties.SpeakerId;
        la.e_2.b_2 condition = new la.e_2.b_2(property, speakerId);

        // 条件中的属性必须属于该 dao
        ha.c_2 conditionProperty = condition.b;
        // A condition on a property of another DAO would produce wrong SQL, so it is rejected with
        // ha.b_2 naming the property.
        ha.c_2[] allProperties = dao.a.c;
        boolean found = false;
        for (int i = 0; i < allProperties.length; i++) {
            if (conditionProperty == allProperties[i]) {
                found = true;
                break;
            }
        }
        if (!found) {
            throw new ha.b_2("Property '" + conditionProperty.c + "' is not part of " + dao);
        }
        whereCondition.add(condition);

        ka.a_2 daoConfig = dao.a;
        String tablename = daoConfig.b;
        String[] allColumns = daoConfig.d;
        int sqlUtilsValue = ka.c_2.a;
        // Every column is quoted and prefixed with the alias T, e.g. columns a and b give SELECT
        // T."a",T."b" FROM "table" T.
        StringBuilder selectBuilder = new StringBuilder("SELECT ");
        int columnCount = allColumns.length;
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

        // values collects the bind arguments that the conditions append below.
        values.clear();

        // join 列表始终为空
        Iterator it = join.iterator();
        la.a_2 query = null;
        if (it.hasNext()) {
            it.next();
            stringBuilder.append(" JOIN ").append('"');
            throw null;
        }

        if (!whereCondition.isEmpty()) {
            stringBuilder.append(" WHERE ");
            ListIterator li = whereCondition.listIterator();
            while (li.hasNext()) {
                // hasPrevious is false on the first condition, so AND appears only between
                // conditions.
                if (li.hasPrevious()) {
                    stringBuilder.append(" AND ");
                }
                la.e_2 wc = (la.e_2) li.next();
                // Each condition writes its SQL fragment and then its arguments, keeping
                // placeholders and arguments in the same order.
                wc.b(stringBuilder);
                wc.a(values);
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
        // Null arguments stay null; all others are passed as their toString text.
        for (int i1 = 0; i1 < paramCount; i1++) {
            Object parameter = objectsParams[i1];
            if (parameter != null) {
                params[i1] = parameter.toString();
            } else {
                params[i1] = null;
            }
        }
        Map<Long, WeakReference<la.a_2>> queriesForThreads = new HashMap<>();
        long threadId = Thread.currentThread().getId();
        synchronized (queriesForThreads) {
            WeakReference<la.a_2> queryRef = queriesForThreads.get(threadId);
            if (queryRef != null) {
                query = queryRef.get();
            }
            if (query == null) {
                synchronized (queriesForThreads) {
                    Iterator<Map.Entry<Long, WeakReference<la.a_2>>> it2 = queriesForThreads.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry<Long, WeakReference<la.a_2>> entry = it2.next();
                        if (entry.getValue().get() == null) {
                            it2.remove();
                        }
                    }
                }
                // The argument array is cloned so the query holds its own copy.
                query = new la.d_2<>(dao, sql, params.clone(), -1, -1);
                queriesForThreads.put(threadId, new WeakReference<>(query));
            } else {
                System.arraycopy(params, 0, query.d, 0, paramCount);
            }
        }
        // A query may only run on the thread recorded in query.e; otherwise ha.b_2 is thrown.
        if (Thread.currentThread() != query.e) {
            throw new ha.b_2("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
        Cursor cursor = query.a.b.g(query.c, query.d);
        ha.a_2 entityDao = (ha.a_2) query.b.a;
        Object entity;
        // The cursor is closed in finally, even when mapping throws.
        try {
            entity = entityDao.d(cursor);
        } finally {
            cursor.close();
        }
        return (SpeakerParamEntity) entity;
    }

}
