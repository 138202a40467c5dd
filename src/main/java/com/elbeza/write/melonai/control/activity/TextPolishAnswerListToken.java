package com.elbeza.write.melonai.control.activity;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

import u4.a_2;

/**
 * Fixes ArrayList<AnswerResponse> as generic argument for parsing the stored answers JSON.
 */
class TextPolishAnswerListToken extends a_2<ArrayList<AnswerResponse>> {
}
