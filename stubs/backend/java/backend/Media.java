/*
 * Part of the stand-in for the app maker's backend server, which can't be had (see BackendStandIn).
 * Pictures are drawn with java.awt (headless); sound comes from Debian's espeak-ng and ffmpeg.
 * SPEECH RECOGNITION STAND-IN: there is no recogniser. Audio made here carries its text in a
 * "comment" tag, which ffmpeg keeps when the app converts or mixes it; recognition reads that tag
 * back, and says plainly when an audio file has none.
 */
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

/** Drawn images and generated audio / video for the backend stand-in. */
final class Media {
    /** Speaker catalogue entries made from the installed espeak-ng voices: {zbid, name, language, gender}. */
    final List<String[]> speakers = new ArrayList<>();
    static final String[][] VOICE_LANGS = {{"cmn", "普通话"}, {"yue", "粤语"}, {"en-us", "英语"}};
    final File dir;

    Media(File dir) {
        this.dir = dir;
        List<String[]> variants = new ArrayList<>();
        try {
            for (String line : run(null, "espeak-ng", "--voices=variant").split("\n")) {
                String[] c = line.trim().split("\\s+");
                if (c.length >= 5 && c[4].startsWith("!v/")) variants.add(new String[]{c[4].substring(3), c[3], c[2].endsWith("F") ? "F" : "M"});
            }
        } catch (IOException e) { System.out.println("[backend] espeak-ng not usable: " + e.getMessage()); }
        int f = 0, m = 0;
        List<String[]> picked = new ArrayList<>();
        for (String[] v : variants) {
            if ("F".equals(v[2]) && f < 3) { picked.add(v); f++; }
            if ("M".equals(v[2]) && m < 3) { picked.add(v); m++; }
        }
        for (String[] lang : VOICE_LANGS)
            for (String[] v : picked) speakers.add(new String[]{lang[0] + "+" + v[0], lang[1] + "·" + v[1], lang[0], v[2]});
    }

    // ---- pictures ----

    /** A captcha: the code's digits drawn as segments on noise (no fonts needed). */
    static byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(30 * code.length() + 20, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(Store.RND.nextInt(200), Store.RND.nextInt(200), Store.RND.nextInt(200)));
            g.drawLine(Store.RND.nextInt(img.getWidth()), Store.RND.nextInt(50), Store.RND.nextInt(img.getWidth()), Store.RND.nextInt(50));
        }
        // segments a..g of each digit, as in a seven-segment display, in unit coordinates {x1, y1, x2, y2}
        String[] digits = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
        int[][] seg = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
        g.setStroke(new BasicStroke(3.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int i = 0; i < code.length(); i++) {
            int x = 14 + i * 30, y = 8 + Store.RND.nextInt(6), w = 16, h = 16;
            g.setColor(new Color(20 + Store.RND.nextInt(80), 40 + Store.RND.nextInt(80), 90 + Store.RND.nextInt(120)));
            for (char c : digits[code.charAt(i) - '0'].toCharArray()) {
                int[] p = seg[c - 'a'];
                g.drawLine(x + p[0] * w, y + p[1] * h, x + p[2] * w, y + p[3] * h);
            }
        }
        g.dispose();
        return png(img);
    }

    /** A symmetric 5x5 pattern picture whose colour and cells come from the name's hash. */
    static byte[] identicon(String name) {
        byte[] h = md5(name.getBytes(StandardCharsets.UTF_8));
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(245, 245, 245));
        g.fillRect(0, 0, 120, 120);
        g.setColor(new Color(h[0] & 0xff, h[1] & 0x7f, h[2] & 0xff).brighter());
        for (int y = 0; y < 5; y++)
            for (int x = 0; x < 3; x++)
                if (((h[3 + y] >> x) & 1) == 1) {
                    g.fillRect(10 + x * 20, 10 + y * 20, 20, 20);
                    g.fillRect(10 + (4 - x) * 20, 10 + y * 20, 20, 20);
                }
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    // ---- sound ----

    /**
     * Speech for a text, made by espeak-ng and encoded by ffmpeg; the text goes into the "comment"
     * tag. speed and pitch are the app's -100..100 settings, volume its 0..100 setting. Cached.
     */
    File speech(String text, String voice, int speed, int pitch, int volume, int sampleRate, String format) throws IOException {
        String ext = "wav".equals(format) ? "wav" : "mp3";
        String key = hex(md5((text + "|" + voice + "|" + speed + "|" + pitch + "|" + volume + "|" + sampleRate).getBytes(StandardCharsets.UTF_8)));
        File out = new File(dir, "tts/" + key + "." + ext);
        if (out.isFile()) return out;
        out.getParentFile().mkdirs();
        File wav = File.createTempFile("tts", ".wav", dir);
        try {
            int wpm = Math.max(80, 175 + speed * 3 / 2), pit = Math.max(0, Math.min(99, 50 + pitch / 2));
            run(text, "espeak-ng", "-b", "1", "-v", voice, "-s", String.valueOf(wpm), "-p", String.valueOf(pit),
                    "-a", String.valueOf(Math.max(0, Math.min(200, volume * 2))), "-w", wav.getPath(), "--stdin");
            encode(wav, out, sampleRate, text);
        } finally {
            wav.delete();
        }
        return out;
    }

    private void encode(File in, File out, int sampleRate, String text) throws IOException {
        File tmp = File.createTempFile("enc", out.getName().substring(out.getName().lastIndexOf('.')), dir);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-i", in.getPath(), "-ac", "1",
                "-ar", String.valueOf(sampleRate), "-metadata", "comment=" + text));
        if (out.getName().endsWith(".mp3")) cmd.addAll(Arrays.asList("-c:a", "libmp3lame", "-b:a", "64k"));
        cmd.add(tmp.getPath());
        run(null, cmd.toArray(new String[0]));
        Files.move(tmp.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** Background music: a soft three-note chord pulsing at the given tempo, made by ffmpeg. Cached. */
    File music(String bgid, double base, int bpm, int seconds) throws IOException {
        File out = new File(dir, "bgm/" + bgid + ".mp3");
        if (out.isFile()) return out;
        out.getParentFile().mkdirs();
        String f = String.format(Locale.ROOT, "%.2f", base);
        String beat = String.format(Locale.ROOT, "%.4f", bpm / 60.0);
        String expr = "(0.5+0.5*sin(2*PI*" + beat + "*t))*(0.18*sin(2*PI*" + f + "*t)+0.12*sin(2*PI*" + f + "*1.26*t)+0.10*sin(2*PI*" + f + "*1.5*t))";
        File tmp = File.createTempFile("bgm", ".mp3", dir);
        run(null, "ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "aevalsrc=" + expr + ":s=44100:d=" + seconds,
                "-ac", "2", "-c:a", "libmp3lame", "-b:a", "96k", "-metadata", "title=" + bgid, tmp.getPath());
        Files.move(tmp.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return out;
    }

    /** A short video: a plain coloured picture with the text spoken over it (text also in the "comment" tag). */
    File video(String name, String text) throws IOException {
        File out = new File(dir, "video/" + name + ".mp4");
        if (out.isFile()) return out;
        out.getParentFile().mkdirs();
        File wav = File.createTempFile("video", ".wav", dir);
        try {
            run(text, "espeak-ng", "-b", "1", "-v", "cmn", "-w", wav.getPath(), "--stdin");
            String color = "0x" + hex(md5(name.getBytes(StandardCharsets.UTF_8))).substring(0, 6);
            File tmp = File.createTempFile("video", ".mp4", dir);
            run(null, "ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=" + color + ":s=320x240:r=10",
                    "-i", wav.getPath(), "-shortest", "-c:v", "mpeg4", "-c:a", "aac", "-metadata", "comment=" + text,
                    "-metadata", "title=" + name, tmp.getPath());
            Files.move(tmp.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } finally {
            wav.delete();
        }
        return out;
    }

    /** The text an audio / video file carries in its "comment" tag, or "" when it has none. */
    static String taggedText(File f) {
        try {
            return run(null, "ffprobe", "-v", "error", "-show_entries", "format_tags=comment", "-of", "default=nw=1:nk=1", f.getPath()).trim();
        } catch (IOException e) { return ""; }
    }

    /** Duration in seconds (0 when ffprobe can't tell). */
    static double duration(File f) {
        try {
            return Double.parseDouble(run(null, "ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", f.getPath()).trim());
        } catch (Exception e) { return 0; }
    }

    /** SubRip subtitles for a text spread over a duration, each sentence timed by its length. */
    static String srt(String text, double seconds) {
        List<String> parts = TextModel.sentences(text);
        int total = 0;
        for (String p : parts) total += p.length();
        StringBuilder sb = new StringBuilder();
        double t = 0;
        for (int i = 0; i < parts.size(); i++) {
            double len = seconds * parts.get(i).length() / Math.max(1, total);
            sb.append(i + 1).append('\n').append(stamp(t)).append(" --> ").append(stamp(t + len)).append('\n').append(parts.get(i)).append("\n\n");
            t += len;
        }
        return sb.toString();
    }

    private static String stamp(double s) {
        long ms = Math.round(s * 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    // ---- helpers ----

    /** Runs a command (optional stdin text) and returns its standard output; fails on a non-zero exit. */
    static String run(String stdin, String... cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(false).start();
        try (OutputStream in = p.getOutputStream()) {
            if (stdin != null) in.write(stdin.getBytes(StandardCharsets.UTF_8));
        }
        byte[] out = p.getInputStream().readAllBytes();
        byte[] err = p.getErrorStream().readAllBytes();
        try {
            if (!p.waitFor(120, TimeUnit.SECONDS)) { p.destroyForcibly(); throw new IOException(cmd[0] + " timed out"); }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (p.exitValue() != 0) throw new IOException(cmd[0] + " failed: " + new String(err, StandardCharsets.UTF_8).trim());
        return new String(out, StandardCharsets.UTF_8);
    }

    static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
