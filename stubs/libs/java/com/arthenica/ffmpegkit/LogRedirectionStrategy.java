// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.LogRedirectionStrategy), which is not served (it needs native libraries):
// sessions run Debian's ffmpeg binary with the command's arguments. Only the members the app calls.
package com.arthenica.ffmpegkit;

/** Whether a session's output is also written to logcat. */
public enum LogRedirectionStrategy {
    ALWAYS_PRINT_LOGS,
    PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED,
    PRINT_LOGS_WHEN_GLOBAL_CALLBACK_NOT_DEFINED,
    PRINT_LOGS_WHEN_SESSION_CALLBACK_NOT_DEFINED,
    NEVER_PRINT_LOGS
}
