// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.StatisticsCallback), which is not served (it needs native libraries):
// sessions run Debian's ffmpeg binary with the command's arguments. Only the members the app calls.
package com.arthenica.ffmpegkit;

/** Told each progress line ffmpeg prints. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
