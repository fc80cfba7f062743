/*
 * Bottom-rising dialog that shows the guardian description page in a WebView while a progress bar
 * runs. Build it only through Builder: create() picks the theme, sizes the window, inflates the
 * layout, wires both close buttons and starts loading the page, and show() then displays it. While
 * it is visible, the dialog listens on EventBus and closes itself when a LiveEndedEvent arrives.
 * Both Builder.show() and a direct show() register it, and dismiss() unregisters it.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.LiveEndedEvent
import com.rendalia.tianmi.main.HorizontalProgressView
import com.rendalia.tianmi.tools.others.AppUtils
import com.rendalia.tianmi.tools.LanguageUtils
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveGuardDescDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Registers only after the dialog is visible, and dismiss() undoes this. A LiveEndedEvent
     * therefore reaches only a dialog that is showing.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so dismiss() runs where dialog calls are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveEndedEvent) {
        dismiss()
    }


    /**
     * Only the callback is settable, so canCancel stays true and hasShadow stays false for every
     * dialog built here.
     */
    class Builder(context: Context) {
        private val p = Params()

        init {
            p.context = context
        }

        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }


        fun create(): LiveGuardDescDialog {
            // hasShadow is never set to true, so this always resolves to
            // Theme_Light_NoTitle_NoShadow_Dialog.
            val dialog = LiveGuardDescDialog(p.context, if (p.hasShadow)
                R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            // The window gets full width, content height, centred gravity and zero decor padding.
            // This runs before setContentView, and the steps are skipped if there is no window.
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.Animation_Bottom_Rising)
                window.decorView.setPadding(0, 0, 0, 0)
                val lp: WindowManager.LayoutParams = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = lp
                window.setGravity(Gravity.CENTER)
            }
            val view: View = LayoutInflater.from(p.context).inflate(R.layout.dialog_exposurecard_desc, null)
            initialViews(view, dialog)
            dialog.setContentView(view)
            // canCancel is always true, so the back key and a touch outside both close the dialog.
            dialog.setCancelable(p.canCancel)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            return dialog
        }

        private fun initialViews(view: View, dialog: LiveGuardDescDialog) {
            val progressView = view.findViewById<HorizontalProgressView>(R.id.progressDialogExposureCardDesc)
            val webView = view.findViewById<WebView>(R.id.webViewDialogExposureCardDesc)
            initWeb(webView, progressView)
            // The progress bar starts right after the load request. The chrome client stops it
            // once progress reaches 100.
            webView.loadUrl(appendUrlParams(Constants.urlGuardianDescription))
            progressView.start()
            // The back and close icons behave the same way: each reports the click to Tracker and
            // then dismisses.
            view.findViewById<View>(R.id.imgRoomTopCardDescBack).setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
            }
            view.findViewById<View>(R.id.imgRoomTopCardDescClose).setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
            }
        }

        // Adds the session token, language, member id, device type and app version as query parameters
        private fun appendUrlParams(url: String): String {
            val uidAndToken = SharedPreferencesUtils.getInstance().readUidAndToken()

            val userToken = uidAndToken[1]
            val language = LanguageUtils.appLocale.language
            val self = AppUserViewModel.get().self()
            val memberId = self?.id
            val version = AppUtils.getVersionCode().toString()

            var url = url
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://$url"
            }
            // A URL that already has a query gets & so its existing parameters survive.
            url += if (url.contains("?")) "&" else "?"
            url += ("userToken=$userToken"
                    + "&language=" + language
                    + "&memberId=" + memberId
                    + "&deviceType=126"
                    + "&version=" + version)
            return url
        }

        /**
         * JavaScript, DOM storage and pop-up windows are on, and caching is off. Text zoom is
         * fixed at 100 so the page ignores the system font scale.
         */
        private fun initWeb(webView: WebView, loadingProgress: HorizontalProgressView) {
            webView.run {
                val webSettings: WebSettings = settings
                webSettings.textZoom = 100

                webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                webSettings.javaScriptEnabled = true

                webSettings.allowContentAccess = true
                webSettings.setAppCacheEnabled(false)
                webSettings.builtInZoomControls = false

                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true

                webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                webSettings.domStorageEnabled = true

                if (Build.VERSION.SDK_INT > 21) {
                    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }

                webSettings.blockNetworkImage = false
                webSettings.javaScriptCanOpenWindowsAutomatically = true
                webSettings.setSupportMultipleWindows(true)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                }

                // Every link opens inside this same WebView instead of handing off to another app.
                // Page start and finish are reported to Tracker before the default handling.
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        view.loadUrl(url)
                        return true
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        Tracker.onPageFinished(this, view, url)
                        super.onPageFinished(view, url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        Tracker.onPageStarted(this, view, url, favicon)
                        super.onPageStarted(view, url, favicon)
                    }
                }

                // Only progress of 100 or more matters. Lower values leave the bar running.
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        if (newProgress >= 100) {
                            loadingProgress.stop()
                        }
                    }
                }
            }
        }

        /**
         * Builds a fresh dialog on every call, so each call registers a new instance with
         * EventBus.
         */
        fun show() {
            create().show()
        }
    }

    /**
     * Holds the builder's settings until create(). context is lateinit and is set in Builder's
     * init block before any other use.
     */
    private class Params {
        lateinit var context: Context
        var canCancel = true
        var hasShadow = false
        var callback: Callback? = null
    }

    interface Callback
}
