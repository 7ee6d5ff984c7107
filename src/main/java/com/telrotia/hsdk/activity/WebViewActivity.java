/*
 * Shows either a web address or an HTML snippet in a full-screen WebView with a title, driven only
 * by the extras that load puts on the intent.
 */
package com.telrotia.hsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {

    /**
     * The intent sets no FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity as context.
     */
    public static void load(Context context, String url, boolean isUrl, String title) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("url", url).putExtra("isUrl", isUrl).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // isUrl defaults to true, so an intent without it loads url as an address; false renders
        // url as HTML markup with no base URL.
        if (getIntent().getBooleanExtra("isUrl", true)) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
    }
}
