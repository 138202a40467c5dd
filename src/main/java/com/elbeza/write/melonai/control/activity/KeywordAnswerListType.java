package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

import reflect.TypeHolder;

// Captures the generic answer list type for Gson
class KeywordAnswerListType extends TypeHolder<ArrayList<AnswerResponse>> {
    /**
     * Subclassing keeps ArrayList<AnswerResponse> visible at runtime despite generic erasure.
     */
    public KeywordAnswerListType() {}
}
