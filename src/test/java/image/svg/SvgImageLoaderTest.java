/*
 * Checks how SvgDecoder sizes a drawable and handles bad input. It then drives SvgImageLoader
 * against a local HttpServer through a fresh fetch, a cache hit, a 404, a cancelled fetch, a
 * rootless document, a truncated body and the byte-based load path. Each load reports to a
 * Recorder. Its await polls until one callback arrives, idling the Robolectric main looper so that
 * callbacks posted there can run.
 */
package image.svg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.PictureDrawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import images.ImageCallback;

@RunWith(RobolectricTestRunner.class)
public class SvgImageLoaderTest {
    /**
     * The intrinsic size comes from the viewBox width and height, 100 by 50; its 10,20 origin
     * plays no part.
     */
    static final String BOXED = "<svg xmlns='http://www.w3.org/2000/svg' viewBox='10 20 100 50'><rect width='5' height='5'/></svg>";
    /**
     * With no viewBox, the width and height attributes give the size, 24 by 32.
     */
    static final String SIZED = "<svg xmlns='http://www.w3.org/2000/svg' width='24' height='32'><rect width='5' height='5'/></svg>";
    HttpServer server;

    static PictureDrawable decode(String svg) {
        return new SvgDecoder().decode(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void decodeSizesFromViewBoxOrDocument() {
        PictureDrawable boxed = decode(BOXED);
        assertEquals(100, boxed.getIntrinsicWidth());
        assertEquals(50, boxed.getIntrinsicHeight());
        PictureDrawable sized = decode(SIZED);
        assertEquals(24, sized.getIntrinsicWidth());
        assertEquals(32, sized.getIntrinsicHeight());
    }

    @Test
    public void parseErrorGivesNullAndEmptyDocumentThrows() {
        // A malformed document decodes to null rather than throwing. A well-formed document
        // without an svg root throws IllegalArgumentException instead.
        assertNull(decode("<svg><rect"));
        try {
            decode("<?xml version='1.0'?><nothing/>");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("SVG document is empty", e.getMessage());
        }
    }

    @Test
    public void loadsFromUrlThenFromCacheAndReportsFailures() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress to build
        // the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            boolean ok = path.endsWith("ok.svg"), empty = path.endsWith("empty.svg"), cut = path.endsWith("cut.svg");
            // Paths ending in ok.svg and cut.svg serve BOXED, and empty.svg serves a rootless
            // document. Any other path gets an unfinished tag with a 404.
            byte[] body = (ok || cut ? BOXED : empty ? "<?xml version='1.0'?><nothing/>" : "<html").getBytes(StandardCharsets.UTF_8);
            // For cut.svg the response announces ten bytes more than it sends, so the client sees
            // a body cut short.
            ex.sendResponseHeaders(ok || empty || cut ? 200 : 404, cut ? body.length + 10 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        SvgImageLoader loader = new SvgImageLoader();
        Recorder first = new Recorder();
        assertTrue(loader.loadImage(base + "ok.svg", first) instanceof CallCancelAction);
        first.await();
        assertEquals(100, first.drawables.get(0).getIntrinsicWidth());

        Recorder cached = new Recorder();
        // A second request for the same URL is answered from the cache without a fetch. The
        // returned canceller does nothing, and the same drawable instance is delivered.
        assertTrue(loader.loadImage(base + "ok.svg", cached, 10) instanceof NoOpCancellable);
        assertSame(first.drawables.get(0), cached.drawables.get(0));

        Recorder missing = new Recorder();
        loader.loadImage(base + "missing.svg", missing);
        missing.await();
        assertEquals(1, missing.failures);

        Recorder stopped = new Recorder();
        // The a/ prefix gives a URL that is not in the cache filled by ok.svg, so a real fetch
        // starts and is cancelled at once. It reports onFailure.
        loader.loadImage(base + "a/ok.svg", stopped).cancel();
        stopped.await();
        assertEquals("a cancelled fetch fails", 1, stopped.failures);

        for (String bad : new String[]{"empty.svg", "cut.svg"}) {
            Recorder failed = new Recorder();
            loader.loadImage(base + bad, failed);
            failed.await();
            assertEquals("a document without a root or a body cut short fails", 1, failed.failures);
        }

        Recorder bytes = new Recorder();
        loader.loadImageBytes(base + "b/ok.svg", bytes);
        bytes.await();
        assertEquals(1, bytes.drawables.size());
        Recorder dropped = new Recorder();
        loader.loadImageBytes(base + "c/ok.svg", dropped).cancel();
        dropped.await();
        assertEquals("cancel() stops the byte load", 1, dropped.failures);
        assertTrue(loader.hasSvgSupport());
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    static final class Recorder implements ImageCallback {
        final List<PictureDrawable> drawables = new ArrayList<>();
        int failures;

        @Override
        public void onSuccess(PictureDrawable drawable) {
            drawables.add(drawable);
        }

        @Override
        public void onFailure() {
            failures++;
        }

        void await() throws InterruptedException {
            // Polls up to 500 times at 10 ms, about five seconds, and stops at the first success
            // or failure. Idling the main looper runs the callbacks posted to it.
            for (int i = 0; i < 500 && drawables.isEmpty() && failures == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
