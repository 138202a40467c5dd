/*
 * Gson type token describing ArrayList<AnswerResponse>, so stored answer lists parse with their
 * generic element type.
 */
package com.elbeza.write.melonai.control.activity;

import com.google.gson.reflect.TypeToken;
import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

class AnswerListTypeToken extends TypeToken<ArrayList<AnswerResponse>> {
    public AnswerListTypeToken() {}
}
