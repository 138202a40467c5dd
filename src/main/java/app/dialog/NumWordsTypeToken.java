package app.dialog;

import java.util.ArrayList;

import json.ApiObserver;

/**
 * Fixes the type argument to ArrayList<String> for parsing the saved word counts.
 */
class NumWordsTypeToken extends ApiObserver<ArrayList<String>> {
    public NumWordsTypeToken() {
    }
}
