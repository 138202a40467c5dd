// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.SessionState), which is not served (it needs native libraries):
// sessions run Debian's ffmpeg binary with the command's arguments. Only the members the app calls.
package com.arthenica.ffmpegkit;

/** Life cycle of a session: FAILED means ffmpeg could not be run at all. */
public enum SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
