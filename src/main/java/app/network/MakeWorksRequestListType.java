/*
 * Gson type token for ArrayList<MakeWorksRequest>, used by RequestParamsInterceptor to parse the
 * make_works_request form field into its list.
 */
package app.network;

import com.elbeza.write.melonai.bean.MakeWorksRequest;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class MakeWorksRequestListType extends TypeToken<ArrayList<MakeWorksRequest>> {
    public MakeWorksRequestListType() {
    }
}
