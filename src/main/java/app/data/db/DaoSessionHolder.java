/*
 * Opens the app's writable SQLite database through DbOpenHelper, wraps it in a greenDAO
 * StandardDatabase, and builds one DaoSessionDatabase configured for the speaker-parameter and
 * writing DAOs. The constructor does all the work at once. SpeakerParamRepository creates it
 * lazily, stores it in the static instance field and then reads daoSession.
 */
package app.data.db;

import android.database.sqlite.SQLiteDatabase;

import com.elbeza.write.melonai.control.base.BaseApplication;
import com.elbeza.write.melonai.database.gen.SpeakerParamEntityDao;
import com.elbeza.write.melonai.database.gen.WritingEntityDao;

import java.util.HashMap;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import data.database.DaoSessionDatabase;

/**
 * description: session持有者
 *
 * 初始化数据库相关的配置
 */
public final class DaoSessionHolder {

    /**
     * Not assigned in this class; SpeakerParamRepository sets it while locking on this class.
     */
    public static DaoSessionHolder instance;

    public DaoSessionDatabase daoSession;

    public DaoSessionHolder() {
        DbOpenHelper helper = new DbOpenHelper(BaseApplication.appContext);
        SQLiteDatabase db = helper.getWritableDatabase();
        StandardDatabase databaseWrapper = new StandardDatabase(db);

        HashMap daoConfigMap = new HashMap<>();
        DaoConfig DaoConfig;

        DaoConfig = new DaoConfig(databaseWrapper, SpeakerParamEntityDao.class);
        daoConfigMap.put(SpeakerParamEntityDao.class, DaoConfig);

        DaoConfig = new DaoConfig(databaseWrapper, WritingEntityDao.class);
        daoConfigMap.put(WritingEntityDao.class, DaoConfig);

        daoSession = new DaoSessionDatabase(databaseWrapper, daoConfigMap);
    }

}
