/*
 * Shows a bottom sheet holding a WebView that loads the page at Constants.urlPkModal, with the
 * app's H5 language appended as a query parameter. create sets up the window and inflates
 * dialog_live_pk_tip. It then hands the view to initialViews, which wires the back button, sets
 * the title to R.string.pk and calls initialWeb. initialWeb configures the WebView, starts loading
 * and runs a progress bar until the page reaches full progress. It has no Callback, so the back
 * button only dismisses.
 */
package com.rendalia.tianmi.main.see.video.gank.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.HorizontalProgressView
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.log
import kotlinx.android.synthetic.main.dialog_live_pk_tip.view.*

class LivePKSignDialog private constructor(context: Context, theme: Int): Dialog(context, theme) {

    // Unlike the other dialogs here, there is no callback field; only the shadow flag, the cancel
    // flag and the context given to Builder.
    private class Params {
        var hasShadow: Boolean = false
        var canCancel: Boolean = true
        lateinit var context: Context
    }

    class Builder(context: Context) {
        private val p = Params()

        init {
            p.context = context
        }

        /**
         * It uses the same layout as LivePKTipDialog. Inflating with a null root drops the root
         * element's layout_ attributes, so the window's MATCH_PARENT and WRAP_CONTENT values
         * decide the size.
         */
        fun create(): LivePKSignDialog {
            val theme = if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            val d = LivePKSignDialog(p.context, theme)
            val window = d.window
            window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // re-apply the attributes so the new size takes effect
            window?.let { it.attributes = it.attributes }
            window?.setGravity(Gravity.BOTTOM)

            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_live_pk_tip, null)
            initialViews(view, d)
            d.setContentView(view)
            d.setCancelable(p.canCancel)
            d.setCanceledOnTouchOutside(p.canCancel)
            return d
        }

        fun show() {
            create().show()
        }

        private fun initialWeb(view: View) {
            val progress = view.findViewById<HorizontalProgressView>(R.id.progressBar)
            val url = Constants.urlPkModal
            // Example: if getAppH5Language returns "en", openUrl becomes urlPkModal followed by
            // "?language=en".
            val lang = "?language=${LanguageUtils.getAppH5Language()}"
            val openUrl = url + lang

            val wv = view.findViewById<WebView>(R.id.web)
            wv.settings?.domStorageEnabled = true
            wv.settings?.javaScriptEnabled = true
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is expired, and goes to
            // the network only when nothing is cached.
            wv.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // mixedContentMode only exists from API 21 (Lollipop), hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                wv.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            wv.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Stops the bar once progress reaches 100. Later loads from followed links do
                    // not restart it.
                    if (newProgress >= 100) {
                        progress.stop()
                    }
                }
            }
            wv.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning false lets this WebView load tapped links itself, inside the
                    // dialog.
                    return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The Tracker hooks see page start and finish before the default WebViewClient
                    // handling runs.
                    Tracker.onPageFinished(this, view, url)
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    Tracker.onPageStarted(this, view, url, favicon)
                    super.onPageStarted(view, url, favicon)
                }
            }
            wv.loadUrl(openUrl)
            // The bar is started after loadUrl is issued; the chrome client above stops it.
            progress.start()
            log("LivePKSignDialog openUrl $openUrl")
        }

        private fun initialViews(view: View, d: LivePKSignDialog) {
            view.ibBack.setOnClickListener {
                Tracker.onClick(it)
                d.dismiss()
            }
            view.title.setText(R.string.pk)
            initialWeb(view)
        }

    }

}
