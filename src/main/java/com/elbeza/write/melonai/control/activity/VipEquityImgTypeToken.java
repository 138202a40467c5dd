package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.VipEquityImgBean;

import u4.a_2;

/**
 * 用于GSON解析VipEquityImgBean的TypeToken
 */
class VipEquityImgTypeToken extends a_2<VipEquityImgBean> {
    /**
     * Its b field gives the VipEquityImgBean type initData passes to Gson.
     */
    public VipEquityImgTypeToken() {}
}
