/*
 * Holds Option-to-value pairs and, as a Glide Key, folds them into a disk cache key. Equality and
 * hashing compare the whole map, and get falls back to an option's default value.
 */
package app.image.engine;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    /**
     * Walks entries in map index order. Each option's key bytes are encoded once with Key.CHARSET
     * and cached on the Option, then its updater writes into the digest, so an EMPTY_UPDATER
     * option adds nothing.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        int i = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            if (i < map.size()) {
                Option option = (Option) map.keyAt(i);
                Object obj = this.values.valueAt(i);
                Option.CacheKeyUpdater cacheKeyUpdater = option.valueUpdater;
                if (option.cacheKeyBytes == null) {
                    option.cacheKeyBytes = option.key.getBytes(Key.CHARSET);
                }
                cacheKeyUpdater.update(option.cacheKeyBytes, obj, digest);
                i++;
            } else {
                return;
            }
        }
    }

    public final <T> T get(Option<T> option) {
        // Presence decides, not nullness: a stored null comes back as null, while an absent option
        // yields option.value.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options options = (Options) o;
            return this.values.equals(options.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
