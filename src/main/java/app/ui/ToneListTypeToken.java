package app.ui;

import java.util.ArrayList;

/**
 * Subclass keeps ArrayList<String> readable at runtime for parsing the stored tone list.
 */
class ToneListTypeToken extends u4.a_2<ArrayList<String>> {
    public ToneListTypeToken() {
        super();
    }
}
