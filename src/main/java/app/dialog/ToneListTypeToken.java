/*
 * Gson type token so stored tone JSON parses into an ArrayList of strings.
 */
package app.dialog;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * 音调列表
 */

class ToneListTypeToken extends TypeToken<ArrayList<String>> {
    public ToneListTypeToken() {
    }
}
