/*
 * Subclassing TypeToken captures the VipEquityImgBean type, which initData gives to Gson when it
 * reads the cached equity-image JSON.
 */
package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.VipEquityImgBean;

import com.google.gson.reflect.TypeToken;

/**
 * 用于GSON解析VipEquityImgBean的TypeToken
 */
class VipEquityImgTypeToken extends TypeToken<VipEquityImgBean> {
    public VipEquityImgTypeToken() {}
}
