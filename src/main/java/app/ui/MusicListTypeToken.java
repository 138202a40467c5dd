/*
 * Subclass whose generic superclass keeps ArrayList<BgMusicBean> for Gson deserialization.
 */
package app.ui;

import com.elbeza.write.melonai.bean.BgMusicBean;

import java.util.ArrayList;

class MusicListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<BgMusicBean>> {


}
