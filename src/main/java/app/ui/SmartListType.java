/*
 * Gson type token for a list of SmartInfoResponse, used to parse cached recommendations.
 */
package app.ui;

import com.elbeza.write.melonai.bean.SmartInfoResponse;

import java.util.List;

class SmartListType extends com.google.gson.reflect.TypeToken<List<SmartInfoResponse>> {
    public SmartListType() {
    }
}
