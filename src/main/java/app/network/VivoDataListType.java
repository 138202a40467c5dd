package app.network;

import com.elbeza.write.melonai.bean.VivoDataBean;

import java.util.ArrayList;

import app.types.ApiObserver;

/**
 * Its type field lets Gson parse the data_list_request JSON list.
 */
class VivoDataListType extends ApiObserver<ArrayList<VivoDataBean>> {
    public VivoDataListType() {
    }
}
