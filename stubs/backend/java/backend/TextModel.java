/*
 * Part of the stand-in for the app maker's backend server, which can't be had (see BackendStandIn).
 * STAND-IN LANGUAGE MODEL: there is no model here. Every reply is made from the request's own text
 * by plain rules (word frequency, sentence picking, a small synonym table, a small simplified /
 * traditional character table), so the writing and chat screens have real, request-dependent text.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Plain stand-in for the language model: rule-made replies from the request's own text. */
final class TextModel {
    private static final String STOP = "的了是在和与及也就都而且并或我你他她它们这那有个之为以于把被让给对从等很还又再不没着过吗呢吧啊一上下中";
    private static final List<String> STOP_WORDS = List.of("可以", "需要", "因为", "所以", "但是", "然而", "什么", "怎么", "如何", "这个", "那个", "没有", "已经", "非常", "仍然", "正在");
    private static final Pattern LATIN = Pattern.compile("[A-Za-z][A-Za-z'-]{2,}");
    private static final String[][] SYNONYMS = {{"非常", "十分"}, {"但是", "然而"}, {"所以", "因此"}, {"因为", "由于"},
            {"我们", "咱们"}, {"马上", "立刻"}, {"觉得", "认为"}, {"很多", "许多"}, {"开始", "着手"}, {"重要", "关键"},
            {"方法", "办法"}, {"问题", "难题"}, {"提高", "提升"}, {"希望", "期望"}, {"已经", "业已"}, {"特别", "格外"},
            {"帮助", "协助"}, {"目的", "目标"}, {"发现", "察觉"}, {"简单", "简便"}};
    private static final String[] FILLERS = {"非常", "十分", "真的", "其实", "基本上", "可以说", "总的来说", "一定程度上"};
    /** Simplified then traditional, character for character. */
    private static final String SIMP = "们这来时个为说国会对学发经过还进动后没种样现实电话开关头见长问题东车书业门马鸟鱼风飞广无与万两从众传体价华单卖买变听员围图场坏声处备复够写军农决况净击刘则刚创别办务劳势区医协历压厅县双叶号叹吓吗启呜响园圣坚块报尘尽层岁币帅师带帮并应庆库废张强归当录忆态总恋惊惯战户扑执扩扫扬护拥择挂换据旧显晓暂术机杀杂权条极构枪树桥梦检欢气汉汤沟泪泽洁浅测济浓灭灯灵点炼热爱爷牵状独猎环画畅疗监盘盖础确礼离积称稳窝穷笔简类紧红约级纪纸线练组细终结给络统继续维网罗罚职联肃胜脑脚节艺药获萝营虽补装觉观规视览计认让训议记讲许论设访证评识诉词译试诗诚该详语误请读课谁调谈谢贝负财责败货质购贵费贺资赛赶趋跃践转轮软轻载较辆辈输边达迁运远连选递适遗邮邻郑释针钟钱铁银链锁错键镇闭闲间闻阅队阳阴阵际陆险随难雾静页顶项顺须顾顿预领频颜额饭饮饰馆驾验鲜鸡齐龙";
    private static final String TRAD = "們這來時個為說國會對學發經過還進動後沒種樣現實電話開關頭見長問題東車書業門馬鳥魚風飛廣無與萬兩從眾傳體價華單賣買變聽員圍圖場壞聲處備復夠寫軍農決況淨擊劉則剛創別辦務勞勢區醫協歷壓廳縣雙葉號嘆嚇嗎啟嗚響園聖堅塊報塵盡層歲幣帥師帶幫並應慶庫廢張強歸當錄憶態總戀驚慣戰戶撲執擴掃揚護擁擇掛換據舊顯曉暫術機殺雜權條極構槍樹橋夢檢歡氣漢湯溝淚澤潔淺測濟濃滅燈靈點煉熱愛爺牽狀獨獵環畫暢療監盤蓋礎確禮離積稱穩窩窮筆簡類緊紅約級紀紙線練組細終結給絡統繼續維網羅罰職聯肅勝腦腳節藝藥獲蘿營雖補裝覺觀規視覽計認讓訓議記講許論設訪證評識訴詞譯試詩誠該詳語誤請讀課誰調談謝貝負財責敗貨質購貴費賀資賽趕趨躍踐轉輪軟輕載較輛輩輸邊達遷運遠連選遞適遺郵鄰鄭釋針鐘錢鐵銀鏈鎖錯鍵鎮閉閒間聞閱隊陽陰陣際陸險隨難霧靜頁頂項順須顧頓預領頻顏額飯飲飾館駕驗鮮雞齊龍";
    private static final Map<Character, Character> TO_TRAD = new HashMap<>(), TO_SIMP = new HashMap<>();

    static {
        for (int i = 0; i < SIMP.length(); i++) {
            TO_TRAD.putIfAbsent(SIMP.charAt(i), TRAD.charAt(i));
            TO_SIMP.putIfAbsent(TRAD.charAt(i), SIMP.charAt(i));
        }
    }

    private TextModel() {
    }

    /** Splits an instruction-prefixed prompt ("将下面内容转换为中文繁体，内容：…") into {instruction, content}. */
    static String[] split(String text) {
        Matcher m = Pattern.compile("内容[：:]").matcher(text);
        if (m.find()) return new String[]{text.substring(0, m.start()), text.substring(m.end())};
        return new String[]{"", text};
    }

    /** The reply of a writing tool, chosen by domain id or else by words in the instruction. */
    static String write(String domainId, String text, String strength) {
        String[] parts = split(text == null ? "" : text);
        String ins = parts[0], body = parts[1].trim();
        String tool = toolOf(domainId, ins + (ins.isEmpty() ? body : ""));
        switch (tool) {
            case "polish": return polish(body, strength);
            case "continue": return body + continuation(body);
            case "summary": return summary(body);
            case "keywords": return "关键词：" + String.join("、", keywords(body, 8));
            case "convert": return ins.contains("简体") ? convert(body, TO_SIMP) : convert(body, TO_TRAD);
            case "expand": return expand(body);
            case "shorten": return shorten(body);
            case "translate": return translate(ins, body);
            default: return article(body, strength);
        }
    }

    static String toolOf(String domainId, String ins) {
        switch (domainId == null ? "" : domainId) {
            case "000002": return "polish";
            case "000003": return "continue";
            case "000004": return "summary";
            case "000005": return "keywords";
            case "000006": return "convert";
            case "000009": return "expand";
            case "000010": return "shorten";
            case "000013": return "translate";
            default:
        }
        String[][] words = {{"润色", "polish"}, {"改写", "polish"}, {"续写", "continue"}, {"摘要", "summary"},
                {"总结", "summary"}, {"关键词", "keywords"}, {"关键字", "keywords"}, {"繁体", "convert"},
                {"简体", "convert"}, {"扩写", "expand"}, {"缩写", "shorten"}, {"翻译", "translate"}};
        for (String[] w : words) if (ins.contains(w[0])) return w[1];
        return "write";
    }

    /** Chat reply to the last user message, in the voice of the assistant (persona may be null). */
    static String chat(String persona, String question, int turn) {
        String q = question == null ? "" : question.trim();
        List<String> kw = keywords(q, 4);
        StringBuilder sb = new StringBuilder("（替身模型回答）");
        if (persona != null && turn <= 1) sb.append("我是").append(persona).append("。");
        if (q.isEmpty()) return sb.append("你还没有说要聊什么。").toString();
        boolean ask = q.matches("(?s).*([？?]|吗|什么|怎么|如何|为什么|哪).*");
        sb.append(ask ? "你问的是：「" : "你说的是：「").append(q.length() > 60 ? q.substring(0, 60) + "…" : q).append("」。");
        if (!kw.isEmpty()) sb.append("这段话的要点是").append(String.join("、", kw)).append("。");
        List<String> sentences = sentences(q);
        sb.append("它有").append(sentences.size()).append("句、").append(q.replaceAll("\\s", "").length()).append("个字。");
        if (ask && !kw.isEmpty()) sb.append("可以先从「").append(kw.get(0)).append("」入手，把它拆成几个小问题逐一解决。");
        else sb.append(polish(q, "1"));
        return sb.toString();
    }

    // ---- tools ----

    static String polish(String text, String strength) {
        int level = 1;
        try { level = Math.max(1, Math.min(3, Integer.parseInt(strength.trim()))); } catch (Exception ignored) { }
        String out = text.replaceAll("[ \\t]+", " ").replaceAll("([，。！？])\\1+", "$1")
                .replaceAll("(?<=[\\u4e00-\\u9fa5]),(?=[\\u4e00-\\u9fa5])", "，");
        int n = 0;
        for (String[] s : SYNONYMS) {
            if (n >= level * 4) break;
            if (out.contains(s[0])) { out = out.replace(s[0], s[1]); n++; }
            else if (level > 1 && out.contains(s[1])) { out = out.replace(s[1], s[0]); n++; }
        }
        return out;
    }

    static String continuation(String text) {
        List<String> kw = keywords(text, 3);
        if (kw.isEmpty()) return "";
        String[] joins = {"此外，", "与此同时，", "更重要的是，"};
        StringBuilder sb = new StringBuilder("\n");
        List<String> ss = sentences(text);
        for (int i = 0; i < kw.size(); i++) {
            String k = kw.get(i), base = "";
            for (String s : ss) if (s.contains(k)) { base = s; break; }
            sb.append(joins[i]).append("围绕「").append(k).append("」，").append(polish(base, "2")).append(i < kw.size() - 1 ? "" : "\n");
        }
        return sb.toString();
    }

    static String summary(String text) {
        List<String> ss = sentences(text);
        if (ss.size() <= 2) return String.join("", ss);
        Map<String, Integer> freq = frequency(text);
        int keep = Math.max(1, Math.min(3, ss.size() / 3));
        List<double[]> scores = new ArrayList<>();
        for (int i = 0; i < ss.size(); i++) {
            double s = 0;
            for (Map.Entry<String, Integer> e : freq.entrySet()) if (ss.get(i).contains(e.getKey())) s += e.getValue();
            scores.add(new double[]{s / Math.sqrt(ss.get(i).length() + 1), i});
        }
        scores.sort((a, b) -> Double.compare(b[0], a[0]));
        boolean[] take = new boolean[ss.size()];
        for (int i = 0; i < keep; i++) take[(int) scores.get(i)[1]] = true;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ss.size(); i++) if (take[i]) sb.append(ss.get(i));
        return sb.toString();
    }

    static String expand(String text) {
        StringBuilder sb = new StringBuilder();
        for (String s : sentences(text)) {
            sb.append(s);
            List<String> kw = keywords(s, 1);
            if (!kw.isEmpty()) sb.append("其中，「").append(kw.get(0)).append("」值得多说几句：").append(polish(s, "3"));
        }
        return sb.toString();
    }

    static String shorten(String text) {
        StringBuilder sb = new StringBuilder();
        for (String s : sentences(text)) {
            String end = s.substring(s.length() - 1);
            String head = s.split("[，,；;]")[0];
            for (String f : FILLERS) head = head.replace(f, "");
            sb.append(head.replaceAll("[。！？.!?]$", "")).append("。！？.!?".contains(end) ? end : "。");
        }
        return sb.toString();
    }

    static String translate(String instruction, String body) {
        String lang = "目标语言";
        for (String l : Store.LANGUAGES) if (instruction.contains(l)) { lang = l; break; }
        if ("繁体中文".equals(lang)) return convert(body, TO_TRAD);
        return "【" + lang + "译文·替身模型，未做真实翻译】\n" + body;
    }

    static String article(String prompt, String length) {
        List<String> kw = keywords(prompt, 4);
        String topic = kw.isEmpty() ? prompt : String.join("与", kw.subList(0, Math.min(2, kw.size())));
        StringBuilder sb = new StringBuilder("（替身模型撰写）").append(topic).append("\n\n");
        sb.append("题目要求：").append(prompt.trim().replaceAll("[。！？.!?]+$", "")).append("。下面从").append(kw.size()).append("个方面展开。\n\n");
        String[] order = {"首先", "其次", "再次", "最后"};
        for (int i = 0; i < kw.size(); i++)
            sb.append(order[i]).append("，谈谈「").append(kw.get(i)).append("」。它在题目中出现了")
                    .append(count(prompt, kw.get(i))).append("次，是需要说清楚的一点。\n\n");
        sb.append("总之，").append(topic).append("是这篇文章的中心。");
        int target = 0;
        try { target = Integer.parseInt(length.trim()); } catch (Exception ignored) { }
        if (target > 0 && sb.length() < target / 2)
            sb.append("（目标约").append(target).append("字，替身模型只写到").append(sb.length()).append("字。）");
        return sb.toString();
    }

    static String convert(String text, Map<Character, Character> table) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) sb.append(table.getOrDefault(c, c));
        return sb.toString();
    }

    // ---- text helpers ----

    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("[^。！？!?\\n]+[。！？!?]*").matcher(text);
        while (m.find()) if (!m.group().trim().isEmpty()) out.add(m.group().trim());
        return out;
    }

    /** Word counts: runs of two CJK characters without stop characters, and Latin words. */
    static Map<String, Integer> frequency(String text) {
        Map<String, Integer> f = new LinkedHashMap<>();
        for (int i = 0; i + 1 < text.length(); i++) {
            char a = text.charAt(i), b = text.charAt(i + 1);
            if (cjk(a) && cjk(b) && STOP.indexOf(a) < 0 && STOP.indexOf(b) < 0) f.merge("" + a + b, 1, Integer::sum);
        }
        Matcher m = LATIN.matcher(text);
        while (m.find()) f.merge(m.group().toLowerCase(), 1, Integer::sum);
        return f;
    }

    /** Top words: repeated runs of two to four CJK characters (longer runs score higher) and Latin words. */
    static List<String> keywords(String text, int max) {
        Map<String, Integer> f = frequency(text);
        for (int n = 3; n <= 4; n++)
            for (int i = 0; i + n <= text.length(); i++) {
                String g = text.substring(i, i + n);
                if (g.chars().allMatch(c -> cjk((char) c) && STOP.indexOf(c) < 0)) f.merge(g, 1, Integer::sum);
            }
        List<Map.Entry<String, Integer>> es = new ArrayList<>(f.entrySet());
        es.removeIf(e -> e.getKey().length() > 2 && e.getValue() < 2 || STOP_WORDS.contains(e.getKey()));
        es.sort((a, b) -> b.getValue() * Math.min(4, b.getKey().length()) - a.getValue() * Math.min(4, a.getKey().length()));
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : es) {
            boolean clash = out.stream().anyMatch(o -> o.contains(e.getKey()) || e.getKey().contains(o)
                    || e.getValue() < 2 && o.chars().anyMatch(c -> e.getKey().indexOf(c) >= 0));
            if (!clash) out.add(e.getKey());
            if (out.size() >= max) break;
        }
        return out;
    }

    static boolean cjk(char c) { return c >= '\u4e00' && c <= '\u9fa5'; }

    static int count(String text, String word) {
        int n = 0;
        for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + 1)) n++;
        return n;
    }

    /** Character diff of two texts as two HTML strings: removed parts marked red on the left, added green on the right. */
    static List<String> compare(String a, String b) {
        int n = a.length(), m = b.length();
        StringBuilder left = new StringBuilder(), right = new StringBuilder();
        if ((long) n * m > 4_000_000L) {
            mark(left, a, !a.equals(b), "#FF4D4F");
            mark(right, b, !a.equals(b), "#1AAD19");
            return List.of(left.toString(), right.toString());
        }
        int[][] l = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--)
            for (int j = m - 1; j >= 0; j--)
                l[i][j] = a.charAt(i) == b.charAt(j) ? l[i + 1][j + 1] + 1 : Math.max(l[i + 1][j], l[i][j + 1]);
        int i = 0, j = 0;
        while (i < n || j < m) {
            if (i < n && j < m && a.charAt(i) == b.charAt(j)) {
                mark(left, String.valueOf(a.charAt(i)), false, null);
                mark(right, String.valueOf(b.charAt(j)), false, null);
                i++; j++;
            } else if (j < m && (i == n || l[i][j + 1] >= l[i + 1][j])) {
                mark(right, String.valueOf(b.charAt(j++)), true, "#1AAD19");
            } else {
                mark(left, String.valueOf(a.charAt(i++)), true, "#FF4D4F");
            }
        }
        return List.of(left.toString().replace("</font><font color=\"#FF4D4F\">", ""),
                right.toString().replace("</font><font color=\"#1AAD19\">", ""));
    }

    private static void mark(StringBuilder sb, String s, boolean changed, String color) {
        String esc = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
        if (changed) sb.append("<font color=\"").append(color).append("\">").append(esc).append("</font>");
        else sb.append(esc);
    }
}
