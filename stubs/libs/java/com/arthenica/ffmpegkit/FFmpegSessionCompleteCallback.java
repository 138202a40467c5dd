// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback), which is not served (it needs native libraries):
// sessions run Debian's ffmpeg binary with the command's arguments. Only the members the app calls.
package com.arthenica.ffmpegkit;

/** Told when an ffmpeg session has ended (on the thread that ran it). */
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
