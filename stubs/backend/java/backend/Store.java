/*
 * Part of the stand-in for the app maker's backend server, which can't be had (see BackendStandIn).
 * This file holds its in-memory state and the small catalogue it starts with.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the backend stand-in: users, codes, works, chats, orders, coupons, invites,
 * withdrawals, feedback and reports, plus the catalogue (tools, templates, assistants, plans).
 * Field names of the record classes are the JSON keys the app reads.
 */
public final class Store {
    static final SecureRandom RND = new SecureRandom();

    /** One account; jb counts the free uses left, vipUntil ends the paid period, labels / liked hold interests and liked assistants. */
    static final class User {
        int id, jb, ttsToday;
        String uid, did = "", phone = "", nickname, avatar = "", pass = "", alipayid = "", wxopenid = "", parentuid = "", viptype = "0", ttsDay = "";
        long ctime, vipUntil, lastDeduct;
        /** Chat answers started but not yet paid by a deduction, and deductions that came before their answer. */
        int chatOwed, chatPrepaid;
        long prepaidAt;
        boolean isnew = true, agent;
        final Set<String> labels = new LinkedHashSet<>(), liked = new LinkedHashSet<>();
    }

    /** A text-to-speech work (WorksBean). */
    static final class Work {
        String wkid, wkname, voiceauthor, headpath, speakercode, speechrate, intonation, zbid, bgname, bgmusic,
                bgvolume, textvolume, voicetext, musicpath, exttype, shareurl;
        int textdelaytime, bgdelaytime;
        long audioutime;
        transient String owner;
    }

    /** A writing work (CreateWorksBean). */
    static final class Writing {
        String wkid, wkname, physiid, beforetext, aftertext, style = "", stype = "", icon, cname;
        long utime;
        int wksize, wknum, aftertnum;
        transient String owner;
    }

    /** A conversation (ChatListBean) and its messages. */
    static final class Chat {
        String chatid, oppositeid, aiavatar, ainickname, aitype, aisource = "1", msg = "", utime, chatnum = "0",
                domainid = "", ismzsmart = "0", aigender = "";
        transient String owner;
        transient final List<Msg> msgs = new ArrayList<>();
    }

    /** One chat message (ChatInfoBean); sendmsgtype "1" is the assistant, "2" the user. */
    static final class Msg {
        String chatid, oppositeid, msgid, sendmsgtype, msgtype = "1", msgtext, lastmsgtag = "0", ctime;
        transient long at;
    }

    /** An assistant (AideResponse and SmartInfoResponse share these keys). */
    static final class Smart {
        String smartid, nickname, avatar, setdesc, startdesp, problemlist, cattype, catname, catsubtype = "",
                catsubname = "", domainid = "";
        Integer chatnum = 0;
        transient String owner;
    }

    /** A VIP order. Nothing in the server ever pays it: status stays "0" unless cancelled ("20"). */
    static final class Order {
        String crgid, uid, viptype, paytype, rmb, yhqid = "", status = "0";
        int days;
        long ctime;
    }

    /** A coupon held by a user (CouponResponse). */
    static final class Coupon {
        String yhqid, yhqtype, cjtype = "1", cjsubtype = "1", rmb, rmbtj, jb = "0", jbtj = "0", status = "0", etime,
                desp, usedesp, yhqdesp, bgimg = "", mint = "";
        transient String owner, template;
        transient long expires;
    }

    /** A withdrawal request (WithdrawBean). */
    static final class Withdraw {
        String ctime, rmb, status = "0", desp;
        transient String owner, paytype;
        transient long at;
    }

    /** A pending or finished background job (AsyncProcessResponse). */
    static final class Task {
        String asyncId, processState = "0", processText = "", fileUrl = "", originUrl = "", failDesc = "";
        transient String owner;
    }

    /** A file upload in progress through the storage protocol. */
    static final class Upload {
        final Map<Integer, byte[]> parts = new HashMap<>();
    }

    // ---- state ----
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> phoneToUid = new HashMap<>(), wxToUid = new HashMap<>();
    /** The names of the service methods called so far, in order (read by tests). */
    public final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());
    final Map<String, String> carrierTokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();      // phone -> {code, expiry}
    final Map<String, String> captchas = new HashMap<>();        // key -> code
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    final Set<String> activeDevices = new LinkedHashSet<>();
    final Map<String, Work> works = new LinkedHashMap<>();
    final Map<String, Writing> writings = new LinkedHashMap<>();
    final List<Map<String, Object>> edits = new ArrayList<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, Smart> smarts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Withdraw> withdrawals = new ArrayList<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<String, String[]> redeemCodes = new HashMap<>();   // code -> {viptype, days}
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> marketReports = new ArrayList<>();
    final List<Map<String, Object>> notices = new ArrayList<>();
    final Map<String, String> nuiTokens = new HashMap<>();
    final Set<String> ossSignatures = new LinkedHashSet<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, double[]> ttsParams = new HashMap<>();   // uid + text -> {pitch, volume}
    int nextUserId = 10001;
    /** The newest build of the app and whether it must be installed (set by BackendStandIn.releaseVersion). */
    String latestVersion = Api.SERVER_VERSION;
    boolean forcedUpdate;

    // ---- catalogue ----
    /** Writing tools on the home page: domainid, name, description. */
    static final String[][] TOOLS = {
            {"000001", "智能写作", "输入主题，生成完整文章"}, {"000002", "文章润色", "换个说法，让句子更通顺"},
            {"000003", "文章续写", "沿着原文往下写"}, {"000004", "摘要提取", "提炼全文要点"},
            {"000005", "关键字提取", "按词频找出关键词"}, {"000006", "简繁体转换", "简体与繁体互转"},
            {"000009", "智能扩写", "把短文写得更充实"}, {"000010", "智能缩写", "压缩篇幅，保留主干"},
            {"000013", "智能翻译", "翻译成选定的语言"}};
    /** Template categories: cattype, name. */
    static final String[][] TEMPLATE_CATS = {{"1", "职场办公"}, {"2", "营销文案"}, {"3", "学习教育"}};
    /** Templates: cattype, domainid, name, description, template, then page fields "type|title|prompt|max|must|choices". */
    static final String[][] TEMPLATES = {
            {"1", "200101", "工作总结", "按岗位和时间段写总结", "请以%s的身份，写一份%s的工作总结，约%s字",
                    "2|岗位|例如：产品经理|20|1|", "1|时间|选择时间段|0|1|本周,本月,本季度,本年度", "3|字数|200-2000|2000|0|"},
            {"1", "200102", "会议纪要", "把会议要点整理成纪要", "请根据以下要点整理会议纪要：%s",
                    "2|要点|会议讨论的内容|500|1|"},
            {"2", "200201", "产品介绍", "突出卖点的介绍文案", "请为%s写一段%s的产品介绍",
                    "2|产品|产品名称和特点|100|1|", "1|风格|选择风格|0|1|专业,活泼,简洁"},
            {"2", "200202", "朋友圈文案", "短小有趣的分享文案", "请以%s为主题写一条朋友圈文案",
                    "2|主题|例如：周末露营|50|1|"},
            {"3", "200301", "读后感", "写一篇读书心得", "请为《%s》写一篇读后感，约%s字",
                    "2|书名|书的名字|30|1|", "3|字数|200-2000|2000|0|"},
            {"3", "200302", "演讲稿", "主题演讲稿", "请以%s为题写一篇%s演讲稿",
                    "2|主题|演讲主题|50|1|", "1|场合|选择场合|0|1|开学典礼,年会,比赛"}};
    /** Assistants: smartid, cattype, catname, nickname, setdesc, startdesp, questions (|-separated). */
    static final String[][] SMARTS = {
            {"10001", "1", "创作", "写作助手", "帮你把零散的想法整理成文章", "你好，说说你想写什么吧", "帮我列一个提纲|这段话怎么写更通顺"},
            {"10002", "1", "创作", "文案策划", "为产品和活动写宣传文案", "告诉我产品和目标人群", "写一句活动口号|介绍一款新茶饮"},
            {"10003", "2", "学习", "翻译助手", "在中文和外文之间互译", "把要翻译的内容发给我", "翻译成英语：早上好|这句话是什么意思"},
            {"10004", "2", "学习", "英语老师", "陪你练习英语表达", "Let's practise English", "怎么用英语自我介绍|纠正我的语法"},
            {"10005", "3", "生活", "旅行规划", "帮你安排行程", "想去哪里玩？", "周末去杭州怎么安排|出行要带什么"},
            {"10006", "3", "生活", "心情树洞", "听你说说心里话", "今天过得怎么样？", "我有点焦虑|怎么调整作息"}};
    /** Interest labels: cattype, catname, labels (labelid:name, comma-separated). */
    static final String[][] INTERESTS = {{"1", "内容方向", "101:职场,102:营销,103:教育,104:生活"},
            {"2", "使用场景", "201:工作,202:学习,203:自媒体,204:日常"}};
    /** Report reasons: btagid, btagname, sub tags (stagid:name). */
    static final String[][] REPORT_TAGS = {{"1", "违法违规", "11:涉政,12:色情低俗,13:赌博诈骗"},
            {"2", "侵权", "21:抄袭,22:侵犯肖像"}, {"3", "其他", "31:虚假信息,32:其他问题"}};
    /** VIP plans: viptype, name, price, days, shown price. */
    static final String[][] PLANS = {{"1", "月度会员", "29.9", "30", "39.9"}, {"2", "季度会员", "69.9", "90", "99.9"},
            {"3", "年度会员", "168", "365", "299"}};
    static final String[][] SVIP_PLANS = {{"4", "超级会员月度", "49.9", "30", "59.9"}};
    /** Coupon templates: id, name, discount rmb, threshold rmb, valid hours, who (new/all). */
    static final String[][] COUPONS = {{"new", "新人专享券", "10", "50", "24", "new"}, {"vip", "会员立减券", "5", "30", "168", "all"}};
    /** Background music: bgid, category, name, base frequency, beats per minute, seconds. */
    static final String[][] MUSIC = {{"b1", "1", "晨光", "261.63", "72", "30"}, {"b2", "1", "静水", "220.00", "60", "30"},
            {"b3", "2", "跳跃", "329.63", "120", "20"}, {"b4", "2", "晴天", "293.66", "108", "20"}};
    static final String[][] MUSIC_CATS = {{"1", "舒缓"}, {"2", "欢快"}};
    static final String[] NUMWORDS = {"300", "500", "800", "1000", "1500", "2000"};
    static final String[] TONES = {"正式", "轻松", "幽默", "温暖", "激昂"};
    static final String[] LANGUAGES = {"英语", "日语", "韩语", "法语", "德语", "西班牙语", "俄语", "繁体中文"};
    static final String[] SENSITIVE = {"赌博", "毒品", "枪支", "诈骗", "恐怖袭击", "色情"};
    /** Advertising words (absolute claims), the library checked for type "1". */
    static final String[] AD_WORDS = {"最好", "第一", "国家级", "全网最低", "绝对"};
    static final String[] COVER_NAMES = {"青柠", "海盐", "琥珀", "松石", "晚霞", "薄荷", "砂岩", "星空"};
    static final String PER_PARENT = "0.20", PER_GRAND = "0.05";
    static final int FREE_USES = 10, TTS_DAILY_LIMIT = 30;

    Store() {
        for (String[] s : SMARTS) {
            Smart m = new Smart();
            m.smartid = s[0]; m.cattype = s[1]; m.catname = s[2]; m.nickname = s[3]; m.setdesc = s[4];
            m.startdesp = s[5]; m.problemlist = BackendStandIn.GSON.toJson(Arrays.asList(s[6].split("\\|")));
            m.avatar = "/files/img/smart-" + s[0] + ".png";
            smarts.put(m.smartid, m);
        }
    }

    static String id(String prefix) {
        return prefix + Long.toString(System.currentTimeMillis(), 36) + Integer.toString(RND.nextInt(1 << 20), 36);
    }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }
    static String day(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }
    boolean isVip(User u) { return u != null && u.vipUntil > System.currentTimeMillis(); }

    User newUser(String phone, String did) {
        User u = new User();
        u.id = nextUserId++;
        u.uid = "u" + u.id + Integer.toString(RND.nextInt(1 << 16), 36);
        u.phone = phone;
        u.did = did == null ? "" : did;
        u.nickname = "用户" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : u.id);
        u.ctime = System.currentTimeMillis();
        u.jb = FREE_USES;
        users.put(u.uid, u);
        if (!phone.isEmpty()) phoneToUid.put(phone, u.uid);
        return u;
    }

    /** Commission earned by a user: a share of each paid order of the invitees, one and two levels down. */
    double commission(User u, int level) {
        double sum = 0;
        for (Order o : orders.values()) {
            if (!"1".equals(o.status)) continue;
            User buyer = users.get(o.uid);
            if (buyer == null) continue;
            User parent = users.get(buyer.parentuid);
            if (level == 1 && parent == u) sum += share(o.rmb, PER_PARENT).doubleValue();
            if (level == 2 && parent != null && users.get(parent.parentuid) == u)
                sum += share(o.rmb, PER_GRAND).doubleValue();
        }
        return sum;
    }

    /** The commission on one paid order at a rate, rounded to cents as money is kept (two decimals). */
    static BigDecimal share(String rmb, String rate) {
        return new BigDecimal(rmb).multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
    }

    double withdrawn(User u, String status) {
        double sum = 0;
        for (Withdraw w : withdrawals) if (w.owner.equals(u.uid) && w.status.equals(status)) sum += Double.parseDouble(w.rmb);
        return sum;
    }

    double balance(User u) { return commission(u, 1) + commission(u, 2) - withdrawn(u, "0") - withdrawn(u, "1"); }

    List<User> invitees(User u, int level) {
        List<User> out = new ArrayList<>();
        for (User s : users.values()) {
            User p = users.get(s.parentuid);
            if (level == 1 && p == u) out.add(s);
            if (level == 2 && p != null && users.get(p.parentuid) == u) out.add(s);
        }
        return out;
    }

    // ---- hooks for in-process tests (no HTTP path reaches these) ----

    /** The last SMS code sent to a phone, or null. */
    public synchronized String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** The code drawn on the last captcha image for a key, or null. */
    public synchronized String captchaCode(String key) { return captchas.get(key); }

    /** A one-click login token for a phone, as a carrier would issue it. */
    public synchronized String issueCarrierToken(String phone) {
        String t = id("ct");
        carrierTokens.put(t, phone);
        return t;
    }

    /** Settles an order as a payment provider would; the server itself never does. */
    public synchronized void payOrder(String crgid) {
        Order o = orders.get(crgid);
        User u = o == null ? null : users.get(o.uid);
        if (u == null || !"0".equals(o.status)) return;
        o.status = "1";
        u.viptype = o.viptype;
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + o.days * 86400000L;
        for (Coupon c : coupons.values()) if (c.yhqid.equals(o.yhqid)) c.status = "1";
    }

    /** Spends the rest of a user's free speech syntheses for today, as many earlier previews would. */
    public synchronized void useUpTtsToday(String phone) {
        User u = users.get(phoneToUid.get(phone));
        u.ttsDay = day(System.currentTimeMillis());
        u.ttsToday = TTS_DAILY_LIMIT;
    }

    /** Makes a user an agent, as the operator does by hand for an agent application; the server itself never does. */
    public synchronized void makeAgent(String phone) {
        User u = users.get(phoneToUid.get(phone));
        if (u != null) u.agent = true;
    }

    /** Pays out a user's withdrawals under review, as the payout operator would; the server itself never does. */
    public synchronized void payWithdrawals(String phone) {
        for (Withdraw w : withdrawals)
            if (w.owner.equals(phoneToUid.get(phone)) && "0".equals(w.status)) {
                w.status = "1";
                w.desp = "提现到" + ("1".equals(w.paytype) ? "支付宝" : "微信") + "，已到账";
            }
    }

    /** Spends all free uses of the user with this phone, as that many generations would. */
    public synchronized void useUpFreeUses(String phone) {
        User u = users.get(phoneToUid.get(phone));
        if (u != null) u.jb = 0;
    }

    /** Adds a VIP redeem code that exchangeVip accepts once. */
    public synchronized void addRedeemCode(String code, String viptype, int days) {
        redeemCodes.put(code, new String[]{viptype, String.valueOf(days)});
    }

    /** The writing works of the account of a phone: name -> text, oldest first. */
    public synchronized Map<String, String> writings(String phone) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Writing w : writings.values()) if (w.owner.equals(phoneToUid.get(phone))) out.put(w.wkname, w.aftertext);
        return out;
    }

}
