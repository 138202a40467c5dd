package app.dialog;

import java.util.ArrayList;

import u4.a_2;

/**
 * 选择参数
 */

class ParamListTypeToken extends a_2<ArrayList<String>> {

    /**
     * Carries ArrayList<String> as its type argument for parsing the wheel options.
     */
    public ParamListTypeToken() {
    }
}
