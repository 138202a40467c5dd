// Stand-in for the Matisse image picker (com.zhihu.matisse.MimeType), which is not served: it hands the pick on to the
// system picker (Intent.ACTION_GET_CONTENT). Only the members the app calls.
package com.zhihu.matisse;

/** Image types the picker may offer. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
