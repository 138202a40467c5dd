/*
 * Holds one page of invite rows with the same paging fields as IncomeResponse: total, pages,
 * firstPage, lastPage and curpage. None of these is derived from another here, so they agree only
 * as far as whoever sets them keeps them consistent.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class InviteResponse {
    private int total;
    private int pages;
    private boolean firstPage;
    private boolean lastPage;
    private int curpage;
    /**
     * Null until setList runs, whereas the primitive paging fields default to 0 or false.
     */
    private List<InviteBean> list;

    public int getCurpage() {
        return curpage;
    }

    public List<InviteBean> getList() {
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

    public void setList(List<InviteBean> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row of the page with four String fields, including ctime, which
     * IncomeResponse.IncomeBean stores as a long. Time values therefore need different handling in
     * the two row types.
     */
    public static class InviteBean {
        private String sontype;
        private String sonid;
        private String nickname;
        private String ctime;

        public String getCtime() {
            return ctime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSonid() {
            return sonid;
        }

        public String getSontype() {
            return sontype;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSonid(String sonid) {
            this.sonid = sonid;
        }

        public void setSontype(String sontype) {
            this.sontype = sontype;
        }
    }
}
