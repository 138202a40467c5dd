// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.FFmpegKitConfig), which is not served (it needs native
// libraries): sessions run Debian's ffmpeg binary (looked up on PATH) with the command's arguments, and report
// the output, progress and exit code through the session's callbacks. Only the members the app calls.
package com.arthenica.ffmpegkit;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs ffmpeg sessions and holds the global settings (log redirection, font directories). */
public class FFmpegKitConfig {

    private static final String TAG = "ffmpeg-kit";
    private static final Pattern STATISTICS = Pattern.compile(
            "size=\\s*(\\d+)kB\\s+time=\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)\\s+bitrate=\\s*([\\d.]+|N/A)\\S*\\s+speed=\\s*([\\d.]+|N/A)");

    private static final ExecutorService asyncExecutorService = Executors.newFixedThreadPool(10, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ffmpeg-kit");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static LogRedirectionStrategy globalLogRedirectionStrategy =
            LogRedirectionStrategy.PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED;
    private static volatile File fontConfigFile;

    private FFmpegKitConfig() {
    }

    public static LogRedirectionStrategy getLogRedirectionStrategy() {
        return globalLogRedirectionStrategy;
    }

    /**
     * Makes ffmpeg (its subtitles filter) look for fonts in these directories, besides the system's: writes a
     * fontconfig file in the app's cache directory. The font name mapping is not used.
     */
    public static void setFontDirectoryList(Context context, List<String> fontDirectoryList, Map<String, String> fontNameMapping) {
        File dir = new File(context.getCacheDir(), "fontconfig");
        if (!dir.exists() && !dir.mkdirs()) {
            android.util.Log.w(TAG, "Failed to create the fontconfig directory " + dir);
            return;
        }
        File file = new File(dir, "fonts.conf");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("<?xml version=\"1.0\"?>\n<!DOCTYPE fontconfig SYSTEM \"fonts.dtd\">\n<fontconfig>\n");
            for (String fontDirectory : fontDirectoryList) {
                writer.write("    <dir>" + fontDirectory + "</dir>\n");
            }
            writer.write("    <include ignore_missing=\"yes\">/etc/fonts/fonts.conf</include>\n</fontconfig>\n");
            fontConfigFile = file;
        } catch (IOException e) {
            android.util.Log.w(TAG, "Failed to write " + file, e);
        }
    }

    /** Splits a command line into arguments: spaces separate, single or double quotes group (and are dropped). */
    public static String[] parseArguments(String command) {
        List<String> argumentList = new ArrayList<>();
        StringBuilder currentArgument = new StringBuilder();
        boolean singleQuoteStarted = false;
        boolean doubleQuoteStarted = false;
        for (int i = 0; i < command.length(); i++) {
            Character previousChar = i > 0 ? command.charAt(i - 1) : null;
            char currentChar = command.charAt(i);
            if (currentChar == ' ') {
                if (singleQuoteStarted || doubleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else if (currentArgument.length() > 0) {
                    argumentList.add(currentArgument.toString());
                    currentArgument = new StringBuilder();
                }
            } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false;
                } else if (doubleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else {
                    singleQuoteStarted = true;
                }
            } else if (currentChar == '"' && (previousChar == null || previousChar != '\\')) {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false;
                } else if (singleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else {
                    doubleQuoteStarted = true;
                }
            } else {
                currentArgument.append(currentChar);
            }
        }
        if (currentArgument.length() > 0) {
            argumentList.add(currentArgument.toString());
        }
        return argumentList.toArray(new String[0]);
    }

    /** Runs the session on the calling thread, then calls its complete callback. */
    public static void ffmpegExecute(FFmpegSession session) {
        session.startRunning();
        try {
            List<String> command = new ArrayList<>();
            command.add("ffmpeg");
            for (String argument : session.getArguments()) {
                command.add(argument);
            }
            ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
            if (fontConfigFile != null) {
                builder.environment().put("FONTCONFIG_FILE", fontConfigFile.getAbsolutePath());
            }
            Process process = builder.start();
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\n' || c == '\r') {
                    if (line.length() > 0) {
                        onLine(session, line.toString());
                        line.setLength(0);
                    }
                } else {
                    line.append((char) c);
                }
            }
            if (line.length() > 0) {
                onLine(session, line.toString());
            }
            session.complete(new ReturnCode(process.waitFor()));
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.fail(trace.toString());
            android.util.Log.w(TAG, "FFmpeg execute failed: " + session.getCommand(), e);
        }
        // The complete callback runs here, inside ffmpegExecute, so a direct synchronous call
        // fires it too; in ffmpeg-kit, ffmpegExecute does not call it, and the async task calls
        // the session's callback after ffmpegExecute returns.
        FFmpegSessionCompleteCallback completeCallback = session.getCompleteCallback();
        if (completeCallback != null) {
            try {
                completeCallback.apply(session);
            } catch (Exception e) {
                android.util.Log.e(TAG, "Exception in the session complete callback", e);
            }
        }
    }

    /** Runs the session on a background thread. */
    public static void asyncFFmpegExecute(final FFmpegSession session) {
        asyncExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                ffmpegExecute(session);
            }
        });
    }

    private static void onLine(FFmpegSession session, String text) {
        LogCallback logCallback = session.getLogCallback();
        if (logCallback != null) {
            try {
                logCallback.apply(new Log(session.getSessionId(), text));
            } catch (Exception e) {
                android.util.Log.e(TAG, "Exception in the log callback", e);
            }
        }
        // There are no global callbacks here, so the three PRINT_LOGS_WHEN_* strategies all print
        // a line exactly when the session has no log callback; ffmpeg-kit also takes its global
        // log callback into account for them.
        LogRedirectionStrategy strategy = session.getLogRedirectionStrategy();
        boolean print = strategy == LogRedirectionStrategy.ALWAYS_PRINT_LOGS
                || (strategy != LogRedirectionStrategy.NEVER_PRINT_LOGS && logCallback == null);
        if (print) {
            android.util.Log.d(TAG, text);
        }
        StatisticsCallback statisticsCallback = session.getStatisticsCallback();
        if (statisticsCallback != null) {
            // Statistics here come from parsing ffmpeg's text progress lines, not from native
            // reports, and carry no frame number, fps or quality. Example: "size=     512kB
            // time=00:01:02.50 bitrate= 67.1kbits/s speed=2.5x" gives time (0*3600 + 1*60 +
            // 2.5)*1000 = 62500 ms, size 512*1024 = 524288 bytes, bitrate 67.1 and speed 2.5.
            Matcher matcher = STATISTICS.matcher(text);
            if (matcher.find()) {
                double time = (Integer.parseInt(matcher.group(2)) * 3600 + Integer.parseInt(matcher.group(3)) * 60
                        + Double.parseDouble(matcher.group(4))) * 1000;
                long size = Long.parseLong(matcher.group(1)) * 1024;
                double bitrate = "N/A".equals(matcher.group(5)) ? 0 : Double.parseDouble(matcher.group(5));
                double speed = "N/A".equals(matcher.group(6)) ? 0 : Double.parseDouble(matcher.group(6));
                try {
                    statisticsCallback.apply(new Statistics(session.getSessionId(), time, size, bitrate, speed));
                } catch (Exception e) {
                    android.util.Log.e(TAG, "Exception in the statistics callback", e);
                }
            }
        }
    }
}
