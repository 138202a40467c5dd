/*
 * Gson type token so JSON parses into an ArrayList of strings.
 */
package app.dialog;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * 选择参数
 */

class ParamListTypeToken extends TypeToken<ArrayList<String>> {

    public ParamListTypeToken() {
    }
}
