/*
 * Gson type token for ArrayList<VivoDataBean>, used by RequestParamsInterceptor to parse the
 * data_list_request form field.
 */
package app.network;

import com.elbeza.write.melonai.bean.VivoDataBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class VivoDataListType extends TypeToken<ArrayList<VivoDataBean>> {
    public VivoDataListType() {
    }
}
