/*
 * Represents one page of results: the paging counters and flags sit at the top level, and the rows
 * are IncomeBean items held in list. The outer class only stores and returns values. It never
 * recomputes pages, firstPage or lastPage from total or curpage, so these agree only if whoever
 * fills them keeps them consistent.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class IncomeResponse {
    /**
     * The counters default to 0 and the flags to false, so a field left unset reads the same as a
     * real zero or false.
     */
    private int total;
    private int pages;
    private boolean firstPage;
    private boolean lastPage;
    private int curpage;
    /**
     * The only nullable member of the outer class: it is null until setList runs, so treat null
     * and an empty list as separate cases.
     */
    private List<IncomeBean> list;

    public int getCurpage() {
        return curpage;
    }

    public List<IncomeBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<IncomeBean> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Describes a single row of the page. It is a static nested class, so it can be created
     * without an IncomeResponse instance.
     */
    public static class IncomeBean {
        /**
         * changnumrmb is a double while changnum is a String, and the class does not keep the two
         * in step. A double carries binary rounding, so for example 0.1 plus 0.2 gives
         * 0.30000000000000004.
         */
        private double changnumrmb;
        /**
         * Both time fields are longs that default to 0 when not set; this class does not fix what
         * unit they count.
         */
        private long ctime;
        private long receipttime;
        private String changtype;
        private String desp;
        private int id;
        private String opercode;
        private String opercodefrom;
        private String status;
        private String qd;
        private String uid;
        private String extdata;
        private String did;
        private String changnum;

        public String getChangnum() {
            return changnum;
        }

        public double getChangnumrmb() {
            return changnumrmb;
        }

        public String getChangtype() {
            return changtype;
        }

        public long getCtime() {
            return ctime;
        }

        public String getDesp() {
            return desp;
        }

        public String getDid() {
            return did;
        }

        public String getExtdata() {
            return extdata;
        }

        public int getId() {
            return id;
        }

        public String getOpercode() {
            return opercode;
        }

        public String getOpercodefrom() {
            return opercodefrom;
        }

        public String getQd() {
            return qd;
        }

        public long getReceipttime() {
            return receipttime;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public void setChangnum(String changnum) {
            this.changnum = changnum;
        }

        public void setChangnumrmb(double changnumrmb) {
            this.changnumrmb = changnumrmb;
        }

        public void setChangtype(String changtype) {
            this.changtype = changtype;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setExtdata(String extdata) {
            this.extdata = extdata;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOpercode(String opercode) {
            this.opercode = opercode;
        }

        public void setOpercodefrom(String opercodefrom) {
            this.opercodefrom = opercodefrom;
        }

        public void setQd(String qd) {
            this.qd = qd;
        }

        public void setReceipttime(long receipttime) {
            this.receipttime = receipttime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
