/*
 * Feeds an option's key bytes and value into a cache-key MessageDigest.
 */
package app.image.decode;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
