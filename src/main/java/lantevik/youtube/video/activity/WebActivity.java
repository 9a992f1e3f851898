/*
 * Shows one URL in a WebView titled from the intent. The toolbar's back arrow walks the WebView
 * history before leaving, while the close button leaves at once. Both go through
 * WebActivityClickListener, told apart by the indexes 0 and 1.
 */
package lantevik.youtube.video.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;

import app.callbacks.WebActivityClickListener;
import app.callbacks.WebViewUrlClient;

import lantevik.youtube.video.R;

/**
 * A web page (extras "web_url" and "page_title"); its links stay in the WebView.
 */
public class WebActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public final int j() {
        return R.layout.activity_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        i(toolbar);
        if (g() != null) {
            g().R(true);
            g().S();
        }
        setTitle(getIntent().getStringExtra("page_title"));
        toolbar.setNavigationOnClickListener(new WebActivityClickListener(this, 0));
        findViewById(R.id.iv_web_close).setOnClickListener(new WebActivityClickListener(this, 1));

        webView = findViewById(R.id.web_view);
        // The client is set before loadUrl, so the first page and its redirects already go through
        // it.
        webView.setWebViewClient(new WebViewUrlClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    /** Toolbar back: one page back, or leave from the first page. */
    public final void handleNavigationClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /** Close button: leaves the screen. */
    public final void handleActionClick() {
        finish();
    }
}
