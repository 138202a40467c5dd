/*
 * Captures the generic type ArrayList<AnswerResponse> so that Gson can rebuild the saved
 * report-type list.
 */
package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class TextModifyAnswerListToken extends TypeToken<ArrayList<AnswerResponse>> {
}
