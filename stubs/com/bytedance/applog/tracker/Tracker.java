// Stand-in for ByteDance AppLog's Tracker (com.bytedance.applog, not served by Maven Central): the analytics hooks record nothing; loadUrl still loads the page.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.SeekBar;

public class Tracker {
    public static void onClick(View view) { }

    public static void onClick(DialogInterface dialog, int which) { }

    public static void onCheckedChanged(RadioGroup group, int checkedId) { }

    public static void onFocusChange(View view, boolean hasFocus) { }

    public static void onStopTrackingTouch(SeekBar seekBar) { }

    public static void onProgressChanged(WebChromeClient client, WebView view, int newProgress) { }

    public static void onPageStarted(WebViewClient client, WebView view, String url, Bitmap favicon) { }

    public static void onPageFinished(WebViewClient client, WebView view, String url) { }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
