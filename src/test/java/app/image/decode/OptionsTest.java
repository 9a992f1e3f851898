/*
 * Checks how Options folds its stored option values into a cache key, and how Option defaults and
 * equality behave. A recording CacheKeyUpdater shows that updateCacheKey passes each stored value,
 * in insertion order, to its option's updater. Each call also receives the option's key bytes and
 * the digest.
 */
package app.image.decode;

import static org.junit.Assert.*;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void optionValuesFoldIntoTheCacheKeyInOrder() throws Exception {
        List<String> seen = new ArrayList<>();
        CacheKeyUpdater writer = (key, value, digest) -> {
            seen.add(new String(key, Key.CHARSET) + "=" + value);
            digest.update(key);
            digest.update(String.valueOf(value).getBytes(Key.CHARSET));
        };
        Option quality = new Option("decode.quality", 90, writer), format = new Option("decode.format", "rgb", writer);
        Options a = new Options(), b = new Options();
        a.values.put(quality, 80);
        a.values.put(format, "argb");
        b.values.put(quality, 80);
        b.values.put(format, "argb");
        MessageDigest da = MessageDigest.getInstance("SHA-256"), db = MessageDigest.getInstance("SHA-256");
        // Each call yields two entries in put order, so two calls give four; equal value maps give
        // equal digests, equals and hashCode.
        a.updateCacheKey(da);
        b.updateCacheKey(db);
        assertEquals(List.of("decode.quality=80", "decode.format=argb", "decode.quality=80", "decode.format=argb"), seen);
        assertArrayEquals(da.digest(), db.digest());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        b.values.put(quality, 70);
        assertNotEquals(a, b);
    }

    @Test
    public void valuesFallBackToTheDefaultOnlyWhenAbsent() throws Exception {
        // of takes the default first and the key second, and gives the option EMPTY_UPDATER; that
        // updater writes nothing, so the digest equals the digest of no input.
        Option size = Option.of(64, "decode.size");
        Options options = new Options();
        assertEquals(Integer.valueOf(64), options.getValue(size));
        options.values.put(size, null);
        assertNull("a stored null is kept", options.getValue(size));
        assertSame(Option.EMPTY_UPDATER, size.updater);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] empty = MessageDigest.getInstance("SHA-256").digest();
        options.updateCacheKey(digest);
        assertArrayEquals("the default updater adds nothing", empty, digest.digest());
        // Options compare by key alone, ignoring default and updater, and an empty key is
        // rejected.
        assertEquals(size, new Option("decode.size", 1, null));
        assertThrows(IllegalArgumentException.class, () -> new Option("", 1, null));
    }
}
