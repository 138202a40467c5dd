/*
 * Decodes a source of type T into a Glide Resource of type Z at the given width and height;
 * handles reports whether this decoder accepts that source with these Options.
 */
package app.image.engine;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
