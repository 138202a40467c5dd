// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.FFmpegKit), which is not served (it needs native libraries):
// sessions run Debian's ffmpeg binary with the command's arguments. Only the members the app calls.
package com.arthenica.ffmpegkit;

/** Entry point: runs an ffmpeg command line on a background thread. */
public class FFmpegKit {

    private FFmpegKit() {
    }

    /** Starts the command on a background thread; the callbacks are called on that thread. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = FFmpegSession.create(FFmpegKitConfig.parseArguments(command), completeCallback,
                logCallback, statisticsCallback);
        FFmpegKitConfig.asyncFFmpegExecute(session);
        return session;
    }
}
