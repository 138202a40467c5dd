/*
 * Bundles three IncomeDetailBean instances of the same shape under all, onelevel and twolevel.
 * Each is an independent reference that stays null until set, so check each one before use.
 */
package com.elbeza.write.melonai.bean;

public class IncomeDetailResponse {

    private IncomeDetailBean all;
    private IncomeDetailBean onelevel;
    private IncomeDetailBean twolevel;

    public IncomeDetailBean getAll() {
        return all;
    }

    public IncomeDetailBean getOnelevel() {
        return onelevel;
    }

    public IncomeDetailBean getTwolevel() {
        return twolevel;
    }

    public void setAll(IncomeDetailBean all) {
        this.all = all;
    }

    public void setOnelevel(IncomeDetailBean onelevel) {
        this.onelevel = onelevel;
    }

    public void setTwolevel(IncomeDetailBean twolevel) {
        this.twolevel = twolevel;
    }
}
