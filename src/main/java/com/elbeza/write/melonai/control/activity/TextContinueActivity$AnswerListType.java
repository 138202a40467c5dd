/*
 * Gson TypeToken subclass capturing ArrayList<AnswerResponse>, so TextContinueActivity can
 * deserialize its cached answers JSON into a typed list.
 */
package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class TextContinueActivity$AnswerListType extends TypeToken<ArrayList<AnswerResponse>> {
    public TextContinueActivity$AnswerListType() {
    }
}
