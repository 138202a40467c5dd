/*
 * Gson type token that lets Gson rebuild a JSON array as an ArrayList of strings.
 */
package app.ui;

import java.util.ArrayList;

class StringListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public StringListTypeToken() {
        super();
    }
}
