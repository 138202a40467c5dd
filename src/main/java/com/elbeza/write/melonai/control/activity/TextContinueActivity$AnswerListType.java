package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

import app.reflect.ApiObserver;

/**
 * Fixes ArrayList<AnswerResponse> as the generic argument; its type is passed to Gson.
 */
class TextContinueActivity$AnswerListType extends ApiObserver<ArrayList<AnswerResponse>> {
    public TextContinueActivity$AnswerListType() {
    }
}
