// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit.Statistics), which is not served (it needs native libraries):
// sessions run Debian's ffmpeg binary with the command's arguments. Only the members the app calls.
package com.arthenica.ffmpegkit;

/** One progress line of ffmpeg ("size=… time=… bitrate=… speed=…"). */
public class Statistics {
    private final long sessionId;
    private final double time;
    private final long size;
    private final double bitrate;
    private final double speed;

    public Statistics(long sessionId, double time, long size, double bitrate, double speed) {
        this.sessionId = sessionId;
        this.time = time;
        this.size = size;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "Statistics{sessionId=" + sessionId + ", time=" + time + ", size=" + size
                + ", bitrate=" + bitrate + ", speed=" + speed + "}";
    }
}
