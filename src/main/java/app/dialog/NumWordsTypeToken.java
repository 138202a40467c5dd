/*
 * Carries the ArrayList<String> type to Gson past generic erasure.
 */
package app.dialog;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class NumWordsTypeToken extends TypeToken<ArrayList<String>> {
    public NumWordsTypeToken() {
    }
}
