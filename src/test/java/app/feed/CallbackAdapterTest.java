/*
 * Checks two uses of CallbackAdapter under Robolectric: built with a context and an int, it
 * encodes and decodes strings with a key that later instances load again; built with an int alone,
 * its target is a JSONObject of embedded player parameters.
 */
package app.feed;

import static org.junit.Assert.*;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    @Test
    public void uidCipherRoundTripsWithTheStoredKey() {
        Context ctx = RuntimeEnvironment.getApplication();
        String stored = new CallbackAdapter(ctx, 8).encode("42");
        assertNotEquals("42", stored);
        // Encoding the same plaintext twice gives different text, so each encoding is randomized
        // rather than a fixed mapping.
        assertNotEquals(stored, new CallbackAdapter(ctx, 8).encode("42"));
        // a later instance loads the same key from the key store
        assertEquals("42", new CallbackAdapter(ctx, 8).decode(stored));
        // Input that is not cipher text does not throw; decode returns the four-letter string
        // "null" instead.
        assertEquals("null", new CallbackAdapter(ctx, 8).decode("not a cipher text"));
    }

    @Test
    public void playerVarsJson() throws Exception {
        JSONObject vars = (JSONObject) new CallbackAdapter(0).getTarget();
        assertEquals(new JSONObject("{autoplay:0,mute:0,controls:0,enablejsapi:1,fs:0,origin:'https://www.youtube.com',"
                + "rel:0,iv_load_policy:3,cc_load_policy:0}").toString(), vars.toString());
    }
}
