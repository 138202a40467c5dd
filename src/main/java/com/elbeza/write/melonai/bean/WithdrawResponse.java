package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class WithdrawResponse {

    private boolean lastPage;
    private List<WithdrawBean> list;

    public List<WithdrawBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    /**
     * One withdrawal: time, amount, status ("1" paid, "2" failed, else in review) and its note.
     */
    public static class WithdrawBean {
        private String ctime;
        private String desp;
        private String rmb;
        private String status;

        public String getCtime() {
            return ctime;
        }

        public String getDesp() {
            return desp;
        }

        public String getRmb() {
            return rmb;
        }

        public String getStatus() {
            return status;
        }
    }
}
