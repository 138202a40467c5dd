package app.ui;

import com.elbeza.write.melonai.bean.BgMusicBean;

import java.util.ArrayList;

/**
 * Subclassing captures ArrayList<BgMusicBean> as a type for Gson parsing in MusicOnlineFragment.
 */
class MusicListTypeToken extends u4.a_2<ArrayList<BgMusicBean>> {


}
