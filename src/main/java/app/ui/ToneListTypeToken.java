/*
 * Gson type token for an ArrayList of strings, used when parsing saved tone options.
 */
package app.ui;

import java.util.ArrayList;

class ToneListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public ToneListTypeToken() {
        super();
    }
}
