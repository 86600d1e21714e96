/*
 * Shows a web catalogue page in a WebView, and makes back step through the page history before
 * leaving the screen.
 */
package com.veltatec.getfix.all;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class KatalogActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while one exists; only on the first page does it close
        // the activity.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_katalog);
        this.webView = (WebView) findViewById(R.id.webkatalog);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.loadUrl("https://www.acme.example/store");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
