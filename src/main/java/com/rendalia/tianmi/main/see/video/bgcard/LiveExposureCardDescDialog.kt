/*
 * Shows a full-width dialog that rises from the bottom and loads a web page about the exposure
 * card, with the user token, app language, member id, a device type and the app version appended
 * as query parameters. Builder keeps its options in Params, and create() picks the theme, sets up
 * the window, inflates the layout, configures the WebView, loads the page and wires the back and
 * close buttons. The dialog registers with EventBus when shown and unregisters when dismissed, so
 * a LiveEndedEvent that arrives while it is showing closes it.
 */
package com.rendalia.tianmi.main.see.video.bgcard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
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
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 顶部背景卡片说明
 */
class LiveExposureCardDescDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
    /**
     * Registering after super.show() keeps the subscription limited to the time between show and
     * dismiss.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }

    /**
     * The back button, the close button and onEvent all close the dialog through this method, so
     * each of them also ends the EventBus subscription.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because dismissing touches the window; it closes the dialog
     * when the live session ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveEndedEvent) {
        dismiss()
    }

    /**
     * canCancel controls both back-key and outside-touch cancelling, and hasShadow picks one of
     * the two themes in create().
     */
    private class Params {
        lateinit var context: Context
        var callback: Callback? = null
        var canCancel: Boolean = true
        var hasShadow: Boolean = false
    }

    class Builder(context: Context) {
        private val p = Params().apply {
            this.context = context
        }

        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }

        fun create(): LiveExposureCardDescDialog {
            // With hasShadow left at its default of false, the NoShadow theme is used.
            val dialog = LiveExposureCardDescDialog(p.context, if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            val window: Window? = dialog.window
            // If the dialog has no window, the animation, size and gravity setup is skipped.
            window?.apply {
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                // With the decor padding cleared, the MATCH_PARENT width lets the content span the
                // full screen width, while the height wraps the content.
                decorView.setPadding(0, 0, 0, 0)
                attributes.let { attr ->
                    attr.width = WindowManager.LayoutParams.MATCH_PARENT
                    attr.height = WindowManager.LayoutParams.WRAP_CONTENT
                    // Assigning the attributes back is what makes the window apply the new width
                    // and height.
                    this.attributes = attr
                }

                setGravity(Gravity.CENTER)
            }

            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_exposurecard_desc, null, false)
            initialViews(view, dialog)
            dialog.setContentView(view)
            dialog.setCancelable(p.canCancel)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            return dialog
        }

        private fun initialViews(view: View, dialog: LiveExposureCardDescDialog) {
            // The progress view is started after loadUrl and stopped by the chrome client set up
            // in initWeb once loading reaches 100.
            val progress = view.findViewById<HorizontalProgressView>(R.id.progressDesc)
            val web = view.findViewById<WebView>(R.id.webDesc)
            initWeb(web, progress)
            web.loadUrl(appendUrlParams(Constants.urlExposureCard))
            progress.start()
            view.findViewById<View>(R.id.imgRoomTopCardDescBack).setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
            }
            view.findViewById<View>(R.id.imgRoomTopCardDescClose).setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
            }
        }

        private fun appendUrlParams(url: String): String {
            val uidAndToken = SharedPreferencesUtils.getInstance().readUidAndToken()
            val userToKen = uidAndToken[1]

            val language = LanguageUtils.getAppLocale().language
            val currentUser = AppUserViewModel.get().self()
            val memberId = currentUser?.id
            val deviceType = 126
            val version = AppUtils.getVersionCode().toString()
            var fullUrl: String = url

            if (!fullUrl.startsWith("http://") && !fullUrl.startsWith("https://")) {
                fullUrl = "https://$fullUrl"
            }

            //userToken languare memberId deviceType version 拼接到请求的参数后面
            val builder = StringBuilder()
            builder.append(fullUrl)

            // Uses "&" if the URL already has a query, so the existing parameters are kept.
            if (fullUrl.contains("?")) {
                builder.append("&")
            } else {
                builder.append("?")
            }

            builder.append("userToken=")
                    .append(userToKen)
                    .append("&")
                    .append("language=")
                    .append(language)
                    .append("&")
                    .append("memberId=")
                    .append(memberId)
                    .append("&")
                    .append("deviceType=")
                    .append(deviceType)
                    .append("&")
                    .append("version=")
                    .append(version)

            return builder.toString()
        }

        /**
         * Sets up a JavaScript-enabled, uncached WebView and links page progress to the progress
         * view.
         */
        @SuppressLint("SetJavaScriptEnabled")
        private fun initWeb(webView: WebView, loadingProgress: HorizontalProgressView) {
            val settings = webView.settings
            settings.textZoom = 100
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.setAppCacheEnabled(false)
            settings.builtInZoomControls = false
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.domStorageEnabled = true
            if (Build.VERSION.SDK_INT > 21) {
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            settings.blockNetworkImage = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // Every link is loaded in this same WebView; returning true tells the WebView that the
            // app has handled the navigation.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }

                // Reports page finish to Tracker before the default handling.
                override fun onPageFinished(view: WebView, url: String?) {
                    Tracker.onPageFinished(this, view, url)
                    super.onPageFinished(view, url)
                }

                // Reports page start to Tracker before the default handling.
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    Tracker.onPageStarted(this, view, url, favicon)
                    super.onPageStarted(view, url, favicon)
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Values below 100 leave the progress view running.
                    if (newProgress >= 100) {
                        loadingProgress.stop()
                    }
                }
            }
        }

        /**
         * Each call builds and shows a new dialog, so calling it twice opens two dialogs.
         */
        fun show() {
            create().show()
        }
    }

    /**
     * Has no methods; an instance passed to setCallback is only stored in Params.
     */
    interface Callback {
    }
}
