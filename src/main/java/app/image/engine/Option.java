/*
 * Describes one named, typed setting with a default value and a way to write it into a cache
 * digest; Options uses these as its map keys.
 */
package app.image.engine;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Writes nothing, so an option built with of() leaves the disk cache key unchanged.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest digest) {
        }
    };

    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> valueUpdater;
    /**
     * Filled lazily by Options.updateDiskCacheKey; volatile so bytes cached by one thread are
     * visible to others.
     */
    public volatile byte[] cacheKeyBytes;

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public static Option of(Object v, String key) {
        return new Option(key, v, EMPTY_UPDATER);
    }

    public Option(String key, T value, CacheKeyUpdater<T> valueUpdater) {
        // A null or empty key is refused, since the key alone decides equality.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.valueUpdater = valueUpdater;
    }


    @Override
    public final boolean equals(Object o) {
        // Two options with the same key are equal even when their values or updaters differ.
        if (o instanceof Option) {
            Option option = (Option) o;
            return this.key.equals(option.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
}
