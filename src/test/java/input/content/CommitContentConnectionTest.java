/*
 * Tests CommitContentConnection, which sits in front of an InputConnection. A committed image goes
 * first to the view's OnReceiveContentListener through ResultCallbackHandler. Only when that path
 * does not take the content is the call passed on to the wrapped connection. The wrapped
 * connection is a dynamic proxy that records method names, so the tests can see whether it was
 * reached. The last test covers CallbackHolder and InputContentInfoImpl.
 */
package input.content;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import task.dispatch.ResultCallbackHandler;

@RunWith(RobolectricTestRunner.class)
public class CommitContentConnectionTest {
    static final Uri IMG = Uri.parse("content://demo/img.png"), LINK = Uri.parse("https://demo.example/img");
    final List<String> wrappedCalls = new ArrayList<>();
    /**
     * Each call on the proxy appends its method name, then returns false for boolean methods and
     * null for all others. An empty list therefore means the wrapped connection was never used.
     */
    final InputConnection wrapped = (InputConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[]{InputConnection.class}, (p, m, a) -> {
                wrappedCalls.add(m.getName());
                return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });
    final View view = new View(RuntimeEnvironment.getApplication());

    InputContentInfo info() {
        return new InputContentInfo(IMG, new ClipDescription("img", new String[]{"image/png"}), LINK);
    }

    @Test
    public void commitContentGoesToTheCallbackFirst() {
        List<ContentInfo> got = new ArrayList<>();
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
            got.add(payload);
            return null;
        });
        CommitContentConnection c = new CommitContentConnection(wrapped, new ResultCallbackHandler(view, 0));
        assertTrue(c.commitContent(info(), InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null));
        assertTrue(wrappedCalls.isEmpty());
        assertEquals(1, got.size());
        // The listener receives the content URI, the MIME type, the link URI and an input-method
        // source, all carried over from InputContentInfo.
        assertEquals(IMG, got.get(0).getClip().getItemAt(0).getUri());
        assertEquals("image/png", got.get(0).getClip().getDescription().getMimeType(0));
        assertEquals(LINK, got.get(0).getLinkUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, got.get(0).getSource());
    }

    @Test
    public void declinedOrMissingContentGoesToTheWrappedConnection() {
        CommitContentConnection c = new CommitContentConnection(wrapped, new ResultCallbackHandler(view, 0));
        // Here no listener is set and the flags are 0, so this call falls through to the wrapped
        // connection, whose false is returned. A null info falls through in the same way.
        assertFalse(c.commitContent(info(), 0, null));
        assertFalse(c.commitContent(null, 0, null));
        assertEquals(List.of("commitContent", "commitContent"), wrappedCalls);
    }

    @Test
    public void holderKind0WrapsPlatformContentInfo() {
        CallbackHolder h = new CallbackHolder(IMG, new ClipDescription("img", new String[]{"image/png"}), LINK);
        // For kind 0, target holds an input.content.ContentInfo that wraps the platform
        // InputContentInfo.
        assertEquals(0, h.kind);
        input.content.ContentInfo ci = (input.content.ContentInfo) h.target;
        assertEquals(IMG, ci.getContentUri());
        assertEquals(LINK, ci.getLinkUri());
        assertEquals("img", ci.getDescription().getLabel());
        assertTrue(ci.getInfo() instanceof InputContentInfo);
        ci.requestPermission();
        InputContentInfo raw = info();
        // InputContentInfoImpl hands back the very instance it was given.
        assertSame(raw, new InputContentInfoImpl(raw).getInfo());
    }
}
