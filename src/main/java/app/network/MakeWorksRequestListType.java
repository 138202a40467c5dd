package app.network;

import com.elbeza.write.melonai.bean.MakeWorksRequest;

import java.util.ArrayList;

import app.types.ApiObserver;

/**
 * Its type field lets Gson parse the make_works_request JSON list.
 */
class MakeWorksRequestListType extends ApiObserver<ArrayList<MakeWorksRequest>> {
    public MakeWorksRequestListType() {
    }
}
