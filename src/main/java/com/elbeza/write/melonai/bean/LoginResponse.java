/*
 * Groups two nested objects, userrich and userinfo, each reached through its own getter.
 * UserRichBean holds only String fields, and UserInfoBean holds Strings plus one int id. Neither
 * class converts or checks a value, so every number, flag or time arrives as text for the caller
 * to parse. Either nested object is null until its setter runs, so check each one for null
 * separately.
 */
package com.elbeza.write.melonai.bean;

public class LoginResponse {
    /**
     * Both references start null, and setting one does not touch the other.
     */
    private UserRichBean userrich;
    private UserInfoBean userinfo;

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public UserRichBean getUserrich() {
        return userrich;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setUserrich(UserRichBean userrich) {
        this.userrich = userrich;
    }

    /**
     * Static nested class with 26 String fields and one getter and setter per field. Because every
     * value is a String, comparisons are textual: a check against "1" is a string equality, and
     * "10" sorts before "9" unless it is parsed first.
     */
    public static class UserRichBean {
        /**
         * isvalidvip and isvalidsvip are Strings, not booleans, so a check must compare text and
         * also decide how to treat null.
         */
        private String isvalidvip;
        private String jbcashed;
        private String granum;
        private String vippower;
        private String daygrandsons;
        private String sviptime;
        private String dayjbcash;
        private String dayjbcashrmb;
        private String isvalidsvip;
        private String jbfgran;
        /**
         * uid also appears in UserInfoBean; nothing here checks that the two copies match.
         */
        private String uid;
        private String jb;
        private String sviptype;
        /**
         * ctime and utime are Strings here, while IncomeResponse.IncomeBean stores ctime as a
         * long. Converting needs explicit parsing, which throws NumberFormatException on
         * non-numeric text.
         */
        private String ctime;
        private String utime;
        private String status;
        /**
         * Several fields ending in rmb pair with a field without that ending, for example jbcash
         * and jbcashrmb. Both sides of each pair are plain Strings, and no code here keeps a pair
         * consistent.
         */
        private String jbcashrmb;
        private String viptime;
        private String jbcashidx;
        private String sonnum;
        private String jbcashingrmb;
        private String jbcashedrmb;
        private String jbcash;
        private String daysons;
        private String jbfson;
        private String viptype;

        public String getIsvalidvip() {
            return isvalidvip;
        }

        public String getJbcashed() {
            return jbcashed;
        }

        public String getGranum() {
            return granum;
        }

        public String getVippower() {
            return vippower;
        }

        public String getDaygrandsons() {
            return daygrandsons;
        }

        public String getSviptime() {
            return sviptime;
        }

        public String getDayjbcash() {
            return dayjbcash;
        }

        public String getDayjbcashrmb() {
            return dayjbcashrmb;
        }

        public String getIsvalidsvip() {
            return isvalidsvip;
        }

        public String getJbfgran() {
            return jbfgran;
        }

        public String getUid() {
            return uid;
        }

        public String getJb() {
            return jb;
        }

        public String getSviptype() {
            return sviptype;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public String getStatus() {
            return status;
        }

        public String getJbcashrmb() {
            return jbcashrmb;
        }

        public String getViptime() {
            return viptime;
        }

        public String getJbcashidx() {
            return jbcashidx;
        }

        public String getSonnum() {
            return sonnum;
        }

        public String getJbcashingrmb() {
            return jbcashingrmb;
        }

        public String getJbcashedrmb() {
            return jbcashedrmb;
        }

        public String getJbcash() {
            return jbcash;
        }

        public String getDaysons() {
            return daysons;
        }

        public String getJbfson() {
            return jbfson;
        }

        public String getViptype() {
            return viptype;
        }

        public void setIsvalidvip(String isvalidvip) {
            this.isvalidvip = isvalidvip;
        }

        public void setJbcashed(String jbcashed) {
            this.jbcashed = jbcashed;
        }

        public void setGranum(String granum) {
            this.granum = granum;
        }

        public void setVippower(String vippower) {
            this.vippower = vippower;
        }

        public void setDaygrandsons(String daygrandsons) {
            this.daygrandsons = daygrandsons;
        }

        public void setSviptime(String sviptime) {
            this.sviptime = sviptime;
        }

        public void setDayjbcash(String dayjbcash) {
            this.dayjbcash = dayjbcash;
        }

        public void setDayjbcashrmb(String dayjbcashrmb) {
            this.dayjbcashrmb = dayjbcashrmb;
        }

        public void setIsvalidsvip(String isvalidsvip) {
            this.isvalidsvip = isvalidsvip;
        }

        public void setJbfgran(String jbfgran) {
            this.jbfgran = jbfgran;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public void setSviptype(String sviptype) {
            this.sviptype = sviptype;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setJbcashrmb(String jbcashrmb) {
            this.jbcashrmb = jbcashrmb;
        }

        public void setViptime(String viptime) {
            this.viptime = viptime;
        }

        public void setJbcashidx(String jbcashidx) {
            this.jbcashidx = jbcashidx;
        }

        public void setSonnum(String sonnum) {
            this.sonnum = sonnum;
        }

        public void setJbcashingrmb(String jbcashingrmb) {
            this.jbcashingrmb = jbcashingrmb;
        }

        public void setJbcashedrmb(String jbcashedrmb) {
            this.jbcashedrmb = jbcashedrmb;
        }

        public void setJbcash(String jbcash) {
            this.jbcash = jbcash;
        }

        public void setDaysons(String daysons) {
            this.daysons = daysons;
        }

        public void setJbfson(String jbfson) {
            this.jbfson = jbfson;
        }

        public void setViptype(String viptype) {
            this.viptype = viptype;
        }
    }

    /**
     * Static nested class with 16 fields, all Strings except id. Every field is stored and
     * returned exactly as set, with no conversion or validation.
     */
    public static class UserInfoBean {
        /**
         * isnew is text, so a check on it compares strings rather than testing a boolean.
         */
        private String isnew;
        private String wechatunqid;
        private String nickname;
        /**
         * A primitive int, so it reads 0 when never set, and a missing id cannot be told apart
         * from an id of 0.
         */
        private int id;
        private String uid;
        private String phone;
        /**
         * did also appears on IncomeResponse.IncomeBean; nothing links or compares the two.
         */
        private String did;
        /**
         * parentuid is stored as given; nothing here checks that it differs from uid or refers to
         * another UserInfoBean.
         */
        private String parentuid;
        private String wechatopenid;
        private String alipayunqid;
        private String agent;
        private String pass;
        private String ctime;
        private String utime;
        private String status;
        private String avatar;

        public String getIsnew() {
            return isnew;
        }

        public String getWechatunqid() {
            return wechatunqid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getPhone() {
            return phone;
        }

        public String getDid() {
            return did;
        }

        public String getParentuid() {
            return parentuid;
        }

        public String getWechatopenid() {
            return wechatopenid;
        }

        public String getAlipayunqid() {
            return alipayunqid;
        }

        public String getAgent() {
            return agent;
        }

        public String getPass() {
            return pass;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public String getStatus() {
            return status;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public void setWechatunqid(String wechatunqid) {
            this.wechatunqid = wechatunqid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setParentuid(String parentuid) {
            this.parentuid = parentuid;
        }

        public void setWechatopenid(String wechatopenid) {
            this.wechatopenid = wechatopenid;
        }

        public void setAlipayunqid(String alipayunqid) {
            this.alipayunqid = alipayunqid;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
