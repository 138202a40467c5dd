package app.util;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * The avatar step shared by the image loads: crop the picture to a circle.
 */
public final class GlideUtils {

    public static <T> RequestBuilder<T> circleCrop(RequestBuilder<T> builder) {
        return builder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
    }
}
