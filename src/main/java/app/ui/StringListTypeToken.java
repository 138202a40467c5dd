package app.ui;

import java.util.ArrayList;

/**
 * Subclass keeps ArrayList<String> readable at runtime for parsing stored length options.
 */
class StringListTypeToken extends u4.a_2<ArrayList<String>> {
    public StringListTypeToken() {
        super();
    }
}
