package app.image.engine;

import app.image.resource.Resource;

/**
 * Extends OptionsUpdater, so every transformation also feeds the disk cache key.
 */
public interface ResourceTransformation<T> extends OptionsUpdater {
    Resource transform(com.bumptech.glide.d_2 data, Resource resource, int width, int height);
}
