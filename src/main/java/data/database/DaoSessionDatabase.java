package data.database;

import com.elbeza.write.melonai.database.entity.SpeakerParamEntity;
import com.elbeza.write.melonai.database.entity.WritingEntity;
import com.elbeza.write.melonai.database.gen.SpeakerParamEntityDao;
import com.elbeza.write.melonai.database.gen.WritingEntityDao;

import config.DaoConfig;

import session.ImagePicker;

import storage.DatabaseConnection;

import java.util.HashMap;
import java.util.Map;

/** Session holding the DAOs of the app's entities. */
public final class DaoSessionDatabase extends ImagePicker {

  public final SpeakerParamEntityDao speakerParamDao;

  public DaoSessionDatabase(DatabaseConnection config, HashMap daoConfigMap) {
    super(config);
    DaoConfig daoConfig;
    // daoConfigMap must hold a config keyed by each of the two DAO classes.
    daoConfig = (DaoConfig) daoConfigMap.get(SpeakerParamEntityDao.class);
    DaoConfig speakerParamDaoConfig = new DaoConfig(daoConfig);
    speakerParamDaoConfig.init();
    daoConfig = (DaoConfig) daoConfigMap.get(WritingEntityDao.class);
    DaoConfig writingDaoConfig = new DaoConfig(daoConfig);
    writingDaoConfig.init();
    speakerParamDao = new SpeakerParamEntityDao(speakerParamDaoConfig);
    // Only speakerParamDao is kept as a field, so writingDao is reachable only through
    // entityToDao.
    WritingEntityDao writingDao = new WritingEntityDao(writingDaoConfig);

    ((Map) entityToDao).put(SpeakerParamEntity.class, speakerParamDao);
    ((Map) entityToDao).put(WritingEntity.class, writingDao);
  }
}
