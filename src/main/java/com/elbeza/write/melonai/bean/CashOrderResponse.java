/*
 * Carries the result of creating an order in two shapes: a nested parameter object whose fields
 * line up with a WeChat-style payment request, and a single order string for Alipay, plus the
 * crgid value. The nested bean carries both fastjson and Gson annotations, so either parser fills
 * the same fields. Nothing here chooses between the two shapes; both start null until set.
 */
package com.elbeza.write.melonai.bean;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.SerializedName;

public class CashOrderResponse {

    /**
     * Null unless set; its toString gives a readable dump of all seven fields.
     */
    private Orderparams4webchatBean orderparams4webchat;
    private String orderstr4alipay;
    private String crgid;

    public String getCrgid() {
        return crgid;
    }

    public Orderparams4webchatBean getOrderparams4webchat() {
        return orderparams4webchat;
    }

    public String getOrderstr4alipay() {
        return orderstr4alipay;
    }

    public void setCrgid(String crgid) {
        this.crgid = crgid;
    }

    public void setOrderparams4webchat(Orderparams4webchatBean orderparams4webchat) {
        this.orderparams4webchat = orderparams4webchat;
    }

    public void setOrderstr4alipay(String orderstr4alipay) {
        this.orderstr4alipay = orderstr4alipay;
    }

    /**
     * String holder for the payment parameters; every field is a String, including timestamp, so
     * its text is kept exactly as given.
     */
    public static class Orderparams4webchatBean {

        private String appid;
        private String partnerid;
        private String prepayid;

        // JSON 字段名为关键字 package，故映射到 packagewx
        @JSONField(name = "package")
        @SerializedName("package")
        private String packagewx;

        private String noncestr;
        private String timestamp;
        private String sign;

        @Override
        public String toString() {
            // Builds a brace-wrapped list of name:'value' pairs, and null fields print as the text
            // null. The package value is labelled packagewx, the Java field name, not the JSON key
            // package. Keys are unquoted and values single-quoted, so the result is for reading,
            // not for parsing back.
            return "{" +
                    "appid:'" + appid + '\'' +
                    ", partnerid:'" + partnerid + '\'' +
                    ", prepayid:'" + prepayid + '\'' +
                    ", packagewx:'" + packagewx + '\'' +
                    ", noncestr:'" + noncestr + '\'' +
                    ", timestamp:'" + timestamp + '\'' +
                    ", sign:'" + sign + '\'' +
                    '}';
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        /**
         * Returns the value that both annotations bind to the JSON key package.
         */
        public String getPackagewx() {
            return packagewx;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPackagewx(String packagewx) {
            this.packagewx = packagewx;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }


}
