/*
 * Keeps every link followed in a WebView inside that same view: it loads the requested URL itself
 * and returns true, so the system does not pass the link elsewhere.
 */
package app.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewUrlClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
