// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.FFmpegSession), which is not served (it needs native
// libraries): sessions run Debian's ffmpeg binary with the command's arguments. Only the members the app calls.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

/** One ffmpeg run: its arguments, callbacks, state and return code. */
public class FFmpegSession {

    private static final AtomicLong SESSION_ID = new AtomicLong(1);

    private final long sessionId = SESSION_ID.getAndIncrement();
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private final LogRedirectionStrategy logRedirectionStrategy;
    /**
     * Unlike ffmpeg-kit's sessions, this one stores no log lines or statistics, which reach the
     * app only through the callbacks, and it has no getter for this state.
     */
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
                         StatisticsCallback statisticsCallback, LogRedirectionStrategy logRedirectionStrategy) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
        this.logRedirectionStrategy = logRedirectionStrategy;
    }

    public static FFmpegSession create(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                       LogCallback logCallback, StatisticsCallback statisticsCallback) {
        return new FFmpegSession(arguments, completeCallback, logCallback, statisticsCallback,
                FFmpegKitConfig.getLogRedirectionStrategy());
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public String getCommand() {
        StringBuilder command = new StringBuilder();
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                command.append(' ');
            }
            command.append(arguments[i]);
        }
        return command.toString();
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    public LogCallback getLogCallback() {
        return logCallback;
    }

    public StatisticsCallback getStatisticsCallback() {
        return statisticsCallback;
    }

    public LogRedirectionStrategy getLogRedirectionStrategy() {
        return logRedirectionStrategy;
    }

    /** Null until ffmpeg has exited (and when it could not be run). */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** The error that kept ffmpeg from running, null otherwise. */
    public String getFailStackTrace() {
        return failStackTrace;
    }

    void startRunning() {
        state = SessionState.RUNNING;
    }

    void complete(ReturnCode returnCode) {
        this.returnCode = returnCode;
        this.state = SessionState.COMPLETED;
    }

    void fail(String failStackTrace) {
        this.failStackTrace = failStackTrace;
        this.state = SessionState.FAILED;
    }

    @Override
    public String toString() {
        return "FFmpegSession{sessionId=" + sessionId + ", command=" + getCommand() + ", state=" + state
                + ", returnCode=" + returnCode + "}";
    }
}
