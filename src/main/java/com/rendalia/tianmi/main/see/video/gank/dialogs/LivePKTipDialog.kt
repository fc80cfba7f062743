/*
 * Shows a bottom sheet with a WebView that loads Constants.urlPkInfo plus a language query, and
 * reports back taps through Callback.onBackClick along with the refer value given at setup.
 * Builder stores the callback and refer together in Params. create sizes the window to full width
 * at the bottom and inflates dialog_live_pk_tip, then hands it to initialViews. initialViews wires
 * the back button and then calls initialWeb to configure the WebView, load the page and start the
 * progress bar.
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

class LivePKTipDialog private constructor(context: Context, theme: Int): Dialog(context, theme) {

    interface Callback {
        fun onBackClick(refer: Int?)
    }

    private class Params {
        var hasShadow: Boolean = false
        var canCancel: Boolean = true
        lateinit var context: Context
        /**
         * It is null until setCallback runs. Because it is set in the same call as callback, and
         * onBackClick only runs when callback is non-null, refer is never null when onBackClick is
         * called from here.
         */
        var refer: Int? = null
        var callback: Callback? = null
    }

    class Builder(context: Context) {
        private val p = Params()

        init {
            p.context = context
        }

        /**
         * Example: setCallback(cb, REFER_LIMIT) makes a back tap call cb.onBackClick(3).
         */
        fun setCallback(callback: Callback, refer: Int): Builder {
            p.callback = callback
            p.refer = refer
            return this
        }

        fun create(): LivePKTipDialog {
            // The theme goes to the constructor because Dialog takes it only there. hasShadow
            // starts false, so the no-shadow theme is chosen unless Params is changed.
            val theme = if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            val d = LivePKTipDialog(p.context, theme)
            val window = d.window
            window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // re-apply the attributes so the new size takes effect
            window?.let { it.attributes = it.attributes }
            window?.setGravity(Gravity.BOTTOM)

            // With a null root the layout's own layout_ attributes are ignored. The window params
            // set above decide the sheet's width and height.
            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_live_pk_tip, null)
            initialViews(view, d)
            d.setContentView(view)
            d.setCanceledOnTouchOutside(p.canCancel)
            d.setCancelable(p.canCancel)
            return d
        }

        fun show() {
            create().show()
        }

        private fun initialWeb(view: View) {
            val progress = view.findViewById<HorizontalProgressView>(R.id.progressBar)
            val url = Constants.urlPkInfo
            // Example: if getAppH5Language returns "zh", openUrl is urlPkInfo followed by
            // "?language=zh".
            val lang = "?language=${LanguageUtils.getAppH5Language()}"
            val openUrl = url + lang
            val wv = view.findViewById<WebView>(R.id.web)
            // A cached copy is used even when expired; the network is only hit when nothing is
            // cached.
            wv.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            wv.settings?.domStorageEnabled = true
            wv.settings?.javaScriptEnabled = true
            // mixedContentMode was added in API 21, so older devices skip this setting.
            if (Build.VERSION.SDK_INT >= 21) {
                wv.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            wv.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // The bar is stopped once at full progress. Later loads from followed
                    // links do not restart it.
                    if (newProgress >= 100) {
                        progress.stop()
                    }
                }
            }
            wv.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning false keeps link navigation inside this WebView instead of handing
                    // it to another app.
                    return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Tracker sees page start and finish first, then the base WebViewClient runs.
                    Tracker.onPageFinished(this, view, url)
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    Tracker.onPageStarted(this, view, url, favicon)
                    super.onPageStarted(view, url, favicon)
                }
            }
            wv.loadUrl(openUrl)
            // The bar starts only after loadUrl is issued, and is stopped by the chrome client's
            // progress check.
            progress.start()
            log("LivePKTipDialog openUrl $openUrl")
        }

        private fun initialViews(view: View, d: LivePKTipDialog) {
            view.ibBack.setOnClickListener {
                Tracker.onClick(it)
                d.dismiss()
                // The dialog is dismissed first. The callback then gets the stored refer, and is
                // skipped if setCallback was never called.
                p.callback?.onBackClick(p.refer)
            }
            initialWeb(view)
        }

    }

}

/**
 * These are top-level Int constants, so they can be passed as the refer argument of
 * LivePKTipDialog.Builder.setCallback without a class prefix.
 */
const val REFER_PK = 1

const val REFER_LIMIT = 3
