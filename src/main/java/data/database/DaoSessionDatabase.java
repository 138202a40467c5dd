/*
 * Builds a greenDAO session holding two entity DAOs. Each DAO gets its own copy of the config
 * found in the map under its DAO class, and that copy is given a session-wide identity scope. Each
 * DAO is then registered under its entity class, so the base session can route operations on that
 * entity to it.
 */
package data.database;

import com.elbeza.write.melonai.database.entity.SpeakerParamEntity;
import com.elbeza.write.melonai.database.entity.WritingEntity;
import com.elbeza.write.melonai.database.gen.SpeakerParamEntityDao;
import com.elbeza.write.melonai.database.gen.WritingEntityDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;

/** Session holding the DAOs of the app's entities. */
public final class DaoSessionDatabase extends AbstractDaoSession {

  public final SpeakerParamEntityDao speakerParamEntityDao;

  public DaoSessionDatabase(Database config, HashMap daoConfigMap) {
    super(config);
    DaoConfig daoConfig;
    daoConfig = (DaoConfig) daoConfigMap.get(SpeakerParamEntityDao.class);
    // Working on a copy keeps the session identity scope set below out of the config object held
    // in the map.
    DaoConfig speakerParamDaoConfig = new DaoConfig(daoConfig);
    speakerParamDaoConfig.initIdentityScope(IdentityScopeType.Session);
    daoConfig = (DaoConfig) daoConfigMap.get(WritingEntityDao.class);
    DaoConfig writingDaoConfig = new DaoConfig(daoConfig);
    writingDaoConfig.initIdentityScope(IdentityScopeType.Session);
    speakerParamEntityDao = new SpeakerParamEntityDao(speakerParamDaoConfig);
    // Only speakerParamEntityDao is kept as a field, so writingDao is reachable only through
    // entityToDao.
    WritingEntityDao writingDao = new WritingEntityDao(writingDaoConfig);

    registerDao(SpeakerParamEntity.class, speakerParamEntityDao);
    registerDao(WritingEntity.class, writingDao);
  }
}
