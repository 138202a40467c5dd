/*
 * Plain holder for four string fields: jb, rmb, txtmax and txtmin. Each is null until set and is
 * returned unchanged, and nothing here parses them or checks txtmin against txtmax.
 */
package com.elbeza.write.melonai.bean;

public class ChargesBean {
    private String jb;
    private String rmb;
    private String txtmax;
    private String txtmin;

    public String getJb() {
        return jb;
    }

    public String getRmb() {
        return rmb;
    }

    public String getTxtmax() {
        return txtmax;
    }

    public String getTxtmin() {
        return txtmin;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setTxtmax(String txtmax) {
        this.txtmax = txtmax;
    }

    public void setTxtmin(String txtmin) {
        this.txtmin = txtmin;
    }
}
