package app.ui;

import com.elbeza.write.melonai.bean.SmartInfoResponse;

import java.util.List;

/**
 * A subclass, so the generic list type survives erasure for Gson.
 */
class SmartListType extends u4.a_2<List<SmartInfoResponse>> {
    public SmartListType() {
    }
}
