// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.Log), which is not served (it needs native libraries):
// sessions run Debian's ffmpeg binary with the command's arguments. Only the members the app calls.
package com.arthenica.ffmpegkit;

/** One line of ffmpeg's output. */
public class Log {
    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Log{sessionId=" + sessionId + ", message='" + message + "'}";
    }
}
