// Stand-in for the Matisse image picker (com.zhihu.matisse.MimeType), which is not served: it hands the pick on to the
// system picker (Intent.ACTION_GET_CONTENT). Only the members the app calls.
package com.zhihu.matisse;

/** Image and video types the picker may offer. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** The video types, for a video pick. */
    public static java.util.Set<MimeType> ofVideo() {
        return java.util.EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
