/*
 * Gives Gson the full generic type ArrayList<AnswerResponse>, which type erasure would otherwise
 * hide at runtime.
 */
package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class AnswerListType extends TypeToken<ArrayList<AnswerResponse>> {
    public AnswerListType() {
    }
}
