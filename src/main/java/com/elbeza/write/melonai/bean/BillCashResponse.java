/*
 * Holds one page of records: the paging flags and an end row, plus a list of entries that each
 * hold string fields from the nested BillCashBean. Every field keeps its Java default (0, false or
 * null) until a setter runs, so code that reads the list must allow for null when it was never
 * set. No field is derived from another, and the flags and endRow are not checked against the list
 * size.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class BillCashResponse {

    /**
     * Stored as given; the class never computes it from the list.
     */
    private int endRow;
    private boolean firstPage;
    private boolean lastPage;
    /**
     * Stays null until setList is called, and the getter returns the stored reference itself, so
     * changes made through it show in this object.
     */
    private List<BillCashBean> list;

    public int getEndRow() {
        return endRow;
    }

    public List<BillCashBean> getList() {
        return list;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<BillCashBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String that stays null until set; nothing here parses or validates them, so
     * numeric-looking fields such as rmb keep whatever text they were given.
     */
    public static class BillCashBean {
        private String ctime;
        private String jb;
        private String rctype;
        private String rmb;
        private String status;

        public String getCtime() {
            return ctime;
        }

        public String getJb() {
            return jb;
        }

        public String getRctype() {
            return rctype;
        }

        public String getRmb() {
            return rmb;
        }

        public String getStatus() {
            return status;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public void setRctype(String rctype) {
            this.rctype = rctype;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
