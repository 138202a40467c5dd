package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Captures the generic answer list type for Gson
class KeywordAnswerListType extends TypeToken<ArrayList<AnswerResponse>> {
    /**
     * Subclassing keeps ArrayList<AnswerResponse> visible at runtime despite generic erasure.
     */
    public KeywordAnswerListType() {}
}
