package app.listener;

import com.google.gson.reflect.TypeToken;
import com.elbeza.write.melonai.bean.VipPriceModel;

import java.util.ArrayList;

/**
 * Its type field gives Gson the ArrayList<VipPriceModel> target used in OpenVipPriceObserver.
 */
class VipPriceTypeToken extends TypeToken<ArrayList<VipPriceModel>> {
    public VipPriceTypeToken() {
    }
}
