package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

import u4.a_2;

/**
 * CreateDetailsActivity reads b from an instance as the Gson parse type.
 */
class AnswerListType extends a_2<ArrayList<AnswerResponse>> {
    public AnswerListType() {
    }
}
