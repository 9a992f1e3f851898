/*
 * Holds per-request option values keyed by Option and acts as a cache Key. updateCacheKey passes
 * each option's key bytes and stored value to that option's own updater. getValue falls back to
 * the option's default when no value was stored.
 */
package app.image.decode;

import java.security.MessageDigest;

public final class Options implements Key {
    public final K1.c_2 values = new K1.c_2(0);

    @Override
    public final void updateCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.d; i++) {
            Option option = (Option) values.f(i);
            Object value = values.j(i);
            CacheKeyUpdater cacheKeyUpdater = option.updater;
            // Key bytes are encoded once per Option with Key.CHARSET and reused by later digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            cacheKeyUpdater.updateDigest(option.keyBytes, value, messageDigest);
        }
    }

    public final <T> T getValue(Option option) {
        K1.c_2 map = this.values;
        return (T) (map.containsKey(option) ? map.get(option) : option.value);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Two Options are equal when their values collections are equal, which matches
            // hashCode.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }


}
