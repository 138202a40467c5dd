package app.image.engine;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Extends Key, so every transformation also feeds the disk cache key.
 */
public interface ResourceTransformation<T> extends Key {
    Resource transform(Context data, Resource resource, int width, int height);
}
