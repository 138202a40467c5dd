/*
 * Subclassing TypeToken keeps the ArrayList<VipPriceModel> generic type at runtime, so Gson can
 * build a typed plan list from the cached string.
 */
package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.VipPriceModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * 用于GSON解析List<VipPriceModel>的TypeToken
 */
class VipPriceListTypeToken extends TypeToken<ArrayList<VipPriceModel>> {
    public VipPriceListTypeToken() {}
}
