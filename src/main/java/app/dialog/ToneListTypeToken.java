package app.dialog;

import java.util.ArrayList;

import u4.a_2;

/**
 * 音调列表
 */

class ToneListTypeToken extends a_2<ArrayList<String>> {
    /**
     * Carries ArrayList<String> as its type argument for reading the stored tone list.
     */
    public ToneListTypeToken() {
    }
}
