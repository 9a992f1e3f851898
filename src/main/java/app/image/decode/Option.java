/*
 * A named option with a default value and a CacheKeyUpdater. Equality and hashing use the key
 * alone, and keyBytes caches the key's bytes for Options.updateCacheKey.
 */
package app.image.decode;

import android.text.TextUtils;

import app.common.SetFactory;

public final class Option {
    public static final SetFactory EMPTY_UPDATER = new SetFactory(29);
    public final String key;
    public final CacheKeyUpdater updater;
    public final Object value;
    /**
     * Volatile so that bytes written by one thread are seen by others; a race only recomputes
     * equal bytes.
     */
    public volatile byte[] keyBytes;

    public Option(String key, final Object value, CacheKeyUpdater cacheKeyUpdater) {
        // A null or empty key is rejected, since the key is the option's whole identity.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = cacheKeyUpdater;
    }

    public static <T> Option of(T value, String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        return sb.append(key).append("'}").toString();
    }

}
