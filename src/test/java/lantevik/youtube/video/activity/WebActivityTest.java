/*
 * Checks the in-app web page screen without the base class or test server. The activity loads
 * web_url and titles its toolbar with page_title. Its WebViewClient keeps followed links inside
 * the same WebView. The toolbar's back button walks the WebView history before finishing, and the
 * close button finishes straight away. The shadow WebView records loads but keeps no history of
 * its own, so the test pushes history entries by hand.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lantevik.youtube.video.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebActivity open() {
        Intent intent = new Intent().putExtra("web_url", "https://demo.example/terms").putExtra("page_title", "Terms");
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** A link the page follows, as the WebView hands it to its client. */
    private static boolean follow(WebView view, String url) {
        // Builds a minimal main-frame GET request with a user gesture and hands it to the
        // activity's client. A true result means the client handled the link itself.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
    }

    /** The page of web_url loads under page_title; links stay in the WebView; toolbar back steps back, then leaves. */
    @Test
    public void webPageLinksStayAndBackLeaves() {
        WebActivity a = open();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        assertEquals("Terms", String.valueOf(toolbar.getTitle()));
        assertEquals("https://demo.example/terms", shadowOf(a.webView).getLastLoadedUrl());

        // The client returns true and loads the link into the same WebView, so it stays in-app.
        assertTrue(follow(a.webView, "https://demo.example/privacy"));
        assertEquals("https://demo.example/privacy", shadowOf(a.webView).getLastLoadedUrl());
        shadowOf(a.webView).pushEntryToHistory("https://demo.example/terms"); // the pages the engine has shown
        shadowOf(a.webView).pushEntryToHistory("https://demo.example/privacy");

        // With two history entries the WebView can go back, so the first tap returns to the terms
        // page instead of finishing.
        toolbar.getNavigationButton().performClick();
        assertFalse(a.isFinishing());
        assertEquals("https://demo.example/terms", a.webView.getUrl());
        // With no earlier entry left, the second tap finishes the activity.
        toolbar.getNavigationButton().performClick();
        assertTrue(a.isFinishing());
    }

    /** The close button leaves at once. */
    @Test
    public void closeLeaves() {
        WebActivity a = open();
        follow(a.webView, "https://demo.example/privacy");
        // Close finishes even though a link was followed, without stepping back through history.
        a.findViewById(R.id.iv_web_close).performClick();
        assertTrue(a.isFinishing());
    }
}
