package app.listener2;

import app.json.ApiObserver;
import com.elbeza.write.melonai.bean.VipPriceModel;

import java.util.ArrayList;

/**
 * Its type field gives Gson the ArrayList<VipPriceModel> target used in OpenVipObserver2.
 */
class VipPriceTypeToken extends ApiObserver<ArrayList<VipPriceModel>> {
    public VipPriceTypeToken() {
    }
}
