/*
 * Hosts a web page in a WebView and gives it a JavaScript bridge named "android" through which the
 * page drives native screens, sharing, image upload and toolbar styling. start passes the url and
 * title as extras, and onCreate sets up the WebView before loading the lazily built url, which
 * carries the user's session and locale as query parameters. The WebViewClient records the host of
 * each page that starts loading in pageHost. The bridge's getToken compares that host with the
 * host of the initial url before returning a token. Bridge calls arrive off the main thread, so
 * most of them pass their work to the UI thread as closure objects, and image results reach the
 * page through javascript: URLs.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.util.SpManager
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.main.HorizontalProgressView
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.logger.LogRecordHelper
import com.rendalia.tianmi.tools.others.AppUtils
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.permission.rx.requirePermission
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import com.rendalia.tianmi.widgets.imagecropper.ImageCropperHelper
import kotlinx.android.synthetic.main.activity_web.*

class WebJSActivity : PureBaseActivity() {

    companion object {
        /**
         * Returns without any signal when context is null or url is null or empty; a null title is
         * stored as an empty string, so the toolbar shows a blank title.
         */
        fun start(
            context: Context?,
            url: String? = null,
            title: String? = null
        ) {
            context ?: return
            if (url.isNullOrEmpty()) {
                return
            }

            Intent(context, WebJSActivity::class.java).also {
                it.putExtra("url", url)
                it.putExtra("title", title ?: "")
                context.startActivity(it)
            }
        }
    }

    // Null only when the launching intent carried no "title" extra.
    private val titleStr: String? by lazy {
        intent.getStringExtra("title")
    }

    // Computed once, on first access in onCreate, so the token, language and member id reflect
    // that moment; the !! throws if the activity was started without a "url" extra.
    private val url: String by lazy {
        val url = intent.getStringExtra("url")!!
        appendUrlParams(url)
    }

    // Written in onPageStarted and read by the bridge on another thread, hence @Volatile; it stays
    // null until the first page starts, so getToken returns null before then.
    @Volatile
    private var pageHost: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        StatusBarUtils.update(this, true, false, true, true)
        initialViews()
        tvTitle.text = titleStr
        webView.loadUrl(url)
        // Started after loadUrl and stopped by onProgressChanged once progress reaches 100.
        findViewById<HorizontalProgressView?>(R.id.loadingProgress)?.start()
        // Only the part before "?" is logged, so the appended session parameters stay out of the
        // log.
        DebugLog.d("webJsActivity load ${url.substringBefore("?")}")
    }

    // The new intent's extras are not read: the current page reloads, and url, already computed,
    // does not change.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        webView.reload()
        DebugLog.d("webJsActivity reload ${webView.url?.substringBefore("?")}")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initialViews() {
        // Same back rule as onBackPressed, except that the image cropper is not checked first.
        iv_left.setOnClickCallback {
            if (canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }

        webView.settings.also {
            // A fixed 100 keeps page text at its own size whatever the system font scale is.
            it.textZoom = 100
            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // 支持js
            it.javaScriptEnabled = true
            // 是否可访问Content Provider的资源
            it.allowContentAccess = true
            // 关闭缓存
            it.setAppCacheEnabled(false)
            // 是否启用内置缩放装置
            it.builtInZoomControls = false
            // 将图片调整到适合webView的大小
            it.useWideViewPort = true
            // Together with useWideViewPort, this zooms out so the page's layout width fits the
            // view.
            it.loadWithOverviewMode = true
            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // LOAD_NO_CACHE makes every resource load from the network.
            it.cacheMode = WebSettings.LOAD_NO_CACHE

            it.mixedContentMode = 0
            it.domStorageEnabled = true

            if (Build.VERSION.SDK_INT > 21) {
                it.mixedContentMode = 0
            }

            it.blockNetworkImage = false
            it.javaScriptCanOpenWindowsAutomatically = true // 允许window.open

            // 设置支持多窗口
            it.setSupportMultipleWindows(true)
        }
        // Exposes AndroidJs to page scripts as window.android; only its @JavascriptInterface
        // methods can be called.
        webView.addJavascriptInterface(AndroidJs(), "android")
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.webViewClient = object : WebViewClient() {
            // Always returns true, so the WebView never follows a link by itself. sms/mms-scheme
            // links open an ACTION_VIEW activity, mailto: opens ACTION_SENDTO, and every URL other
            // than mailto: is loaded with view.loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (
                    url.startsWith("sms:") ||
                    url.startsWith("smsto:") ||
                    url.startsWith("mms:") ||
                    url.startsWith("mmsto:")
                ) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                }

                if (url.startsWith("mailto:")) {
                    startActivity(
                        Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    )
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(webView: WebView?, s: String?) {
                // Forwards page events to the analytics Tracker before the default handling.
                Tracker.onPageFinished(this, webView, s)
                super.onPageFinished(webView, s)
            }

            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                pageHost = s?.let { Uri.parse(it).host }
                Tracker.onPageStarted(this, webView, s, bitmap)
                super.onPageStarted(webView, s, bitmap)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress >= 100) {
                    findViewById<HorizontalProgressView?>(R.id.loadingProgress)?.stop()
                }
            }
        }
    }

    private fun appendUrlParams(url: String): String {
        val token = SharedPreferencesUtils.getInstance().readUidAndToken()[1]
        val language = LanguageUtils.getAppLocale().language
        val memberId = AppUserViewModel.get().self()?.id
        val versionCode = AppUtils.getVersionCode().toString()
        val deviceType = 126
        var newUrl = url
        if (!newUrl.startsWith("http://") && !newUrl.startsWith("https://")) {
            newUrl = "https://$newUrl"
        }
        val json =
            "userToken=${token}&language=${language}&memberId=${memberId}&deviceType=${deviceType}&version=${versionCode}"
        // Picks "&" when a query already exists, so the added fields join it instead of starting a
        // second one.
        val append = if (newUrl.contains("?")) "&" else "?"
        newUrl = "$newUrl$append$json"
        return newUrl
    }

    // Returns false when the WebView throws, when the current URL is empty or about:blank, or when
    // the query has m=family and a=home in any letter case (e.g. "?m=Family&a=HOME"); otherwise
    // returns the WebView's own history answer.
    private fun canGoBack(): Boolean {
        val canGoBack = try {
            webView.canGoBack()
        } catch (e: Exception) {
            e.printStackTrace()
            // This return leaves canGoBack itself, not just the try expression.
            return false
        }
        val currentUrl = webView.url
        if (TextUtils.isEmpty(currentUrl) || "about:blank" == currentUrl) {
            return false
        }
        val uri = Uri.parse(currentUrl)
        val m = uri.getQueryParameter("m")
        // 家族首页不再回退
        if ("family".equals(m, ignoreCase = true)) {
            val a = uri.getQueryParameter("a")
            if ("home".equals(a, ignoreCase = true)) {
                return false
            }
        }
        return canGoBack
    }

    override fun onBackPressed() {
        // An open image cropper consumes the back press before any page navigation.
        if (ImageCropperHelper.tryCloseCropper()) {
            return
        }
        if (canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    // AlbumUtils.show reports the id of the button that was tapped: album maps to 1, camera to 2,
    // and anything else falls back to 1. picType is carried into the callback so that the result
    // reaches the right page function.
    internal fun chooseImage(picType: String) {
        AlbumUtils.show(this@WebJSActivity) {
            val type = when (it) {
                R.id.btn_album -> 1
                R.id.btn_camera -> 2
                else -> 1
            }
            AlbumUtils.init(
                type, this, true, 0, 0,
                callback = WebJSActivityChooseImageClosure1x1(picType, this)
            )
        }
    }

    // "negative" goes to receiveUploadImg2 and "positive" to receiveUploadImg; any other picType
    // does nothing. loadUrl runs on the UI thread because callers may be on other threads.
    internal fun uploadImgToH5Certification(imgUrl: String, picType: String) {
        runOnUiThread {
            when (picType) {
                "negative" -> webView.loadUrl("javascript:receiveUploadImg2('$imgUrl')")
                "positive" -> webView.loadUrl("javascript:receiveUploadImg('$imgUrl')")
            }
        }
    }

    // Always calls receiveUploadImg, whatever kind of image was chosen.
    internal fun uploadImgToH5(imgUrl: String) {
        runOnUiThread {
            webView.loadUrl("javascript:receiveUploadImg('$imgUrl')")
        }
    }

    internal fun shareTo() {
        // Built with a string template, so a missing user or room number gives the text "null".
        val roomNo = "${AppUserViewModel.get().self()?.roomNo}"
        // Uses the configured share URL, or the store listing when it is empty.
        val shareUrl = AppConfigs.get().androidShareUrl.let {
            if (TextUtils.isEmpty(it)) "https://play.google.com/store/apps/details?id=com.rendalia.tianmi"
            else it
        }
        // The format string receives the room number first and the share URL second.
        val shareText = String.format(getString(R.string.share_webview), roomNo, shareUrl)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.type = "text/plain"//设置分享内容的类型
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
    }

    // backColor tints the back icon. lightMode selects the ripple and the status bar icon style,
    // and the two background colors form a top-to-bottom gradient. stickyTop anchors rootView's
    // top to stickyFlag or to webView, and the anchor step is skipped when rootView's params are
    // not ConstraintLayout params.
    internal fun changeTheme(
        lightMode: Boolean,
        backColor: String,
        titleColor: String,
        titleBgColorTop: String,
        titleBgColorBottom: String,
        stickyTop: Boolean
    ) {
        val color = getColor(backColor)
        iv_left.imageTintList = ColorStateList.valueOf(color)
        iv_left.setBackgroundResource(if (lightMode) R.drawable.ripple_19000000 else R.drawable.ripple_33ffffff_borderless)
        tvTitle.setTextColor(getColor(titleColor))
        val colors = intArrayOf(getColor(titleBgColorTop), getColor(titleBgColorBottom))
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        toolbar.background = gradientDrawable
        val params = rootView.layoutParams as? ConstraintLayout.LayoutParams
        params?.topToBottom = if (stickyTop) R.id.stickyFlag else R.id.webView
        StatusBarUtils.update(this, true, false, lightMode, lightMode)
    }

    // The WebView calls these methods on its own background thread, so anything that touches views
    // is posted to the UI thread through closures that hold the activity.
    inner class AndroidJs {
        @JavascriptInterface
        fun getToken(): String? {
            val host = pageHost ?: return null
            if (!host.equals(Uri.parse(url).host, ignoreCase = true)) {
                return null
            }
            return SpManager.getUToken()
        }

        @JavascriptInterface
        fun share() {
            runOnUIThread(WebJSActivityAndroidJsShareClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        fun showShareDialog(value: String) {
            analytics("rewardinvitation_share")
            // 显示分享弹窗
            val context = this@WebJSActivity
            context.runOnUiThread {
                context.requirePermission(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    "分享需要图片读写权限",
                    WebJSActivityAndroidJsShowShareDialogClosure1x1(value, context)
                )
            }
        }

        @JavascriptInterface
        fun toRecharge() {
            runOnUIThread(WebJSActivityAndroidJsToRechargeClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        fun toNoblePage() {
            runOnUIThread(WebJSActivityAndroidJsToNoblePageClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        fun toWalletPage() {
            runOnUIThread(WebJSActivityAndroidJsToWalletPageClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        @Deprecated("")
        fun chatWithCustomService() {
            runOnUIThread(WebJSActivityAndroidJsChatWithCustomServiceClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        fun toHomePage() {
            runOnUIThread(WebJSActivityAndroidJsToHomePageClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        fun toUserHomepage(memberId: String) {
            runOnUIThread(WebJSActivityAndroidJsToUserHomepageClosure(this@WebJSActivity, memberId))
        }

        @JavascriptInterface
        @Deprecated("")
        fun shareBanner(string: String) {
            DebugLog.e(string)

            runOnUIThread(WebJSActivityAndroidJsShareBannerClosure(this@WebJSActivity, string))
        }

        @JavascriptInterface
        @Deprecated("")
        fun noAwardShareBanner(string: String) {
            DebugLog.e(string)
            runOnUIThread(WebJSActivityAndroidJsNoAwardShareBannerClosure(this@WebJSActivity, string))
        }

        @JavascriptInterface
        fun userCloseShare() {
            // Records the event with the toolbar title currently shown.
            analytics("ActivityPageSharePopupCli", tvTitle.text.toString())
        }

        @JavascriptInterface
        fun uploadImg() {
            runOnUIThread(WebJSActivityAndroidJsUploadImgClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        fun uploadImg(str: String) {
            runOnUIThread(WebJSActivityAndroidJsUploadImgClosure2(this@WebJSActivity, str))
        }

        @JavascriptInterface
        fun uploadAppLog() {
            // Called directly from the bridge thread; the closure handles the result of the
            // upload.
            LogRecordHelper.upload(WebJSActivityAndroidJsUploadAppLogClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        fun backToNative() {
            runOnUIThread(WebJSActivityAndroidJsBackToNativeClosure(this@WebJSActivity))
        }

        @JavascriptInterface
        fun toWebPage(url: String) {
            runOnUIThread(WebJSActivityAndroidJsToWebPageClosure(url, this@WebJSActivity))
        }

        @JavascriptInterface
        fun setTheme(
            lightMode: Boolean,
            backColor: String,
            titleColor: String,
            titleBgColorTop: String,
            titleBgColorBottom: String,
            stickyTop: Boolean
        ) {
            // Logs whether the call arrived on the main thread, then posts the styling work to the
            // UI thread through changeTheme's parameters.
            log("setTheme lightMode $lightMode backColor $backColor titleColor $titleColor titleBgColorTop $titleBgColorTop titleBgColorBottom $titleBgColorBottom stickyTop $stickyTop [${isMainThread()}]")
            runOnUIThread(
                WebJSActivityAndroidJsSetThemeClosure(
                    this@WebJSActivity,
                    lightMode,
                    backColor,
                    titleColor,
                    titleBgColorTop,
                    titleBgColorBottom,
                    stickyTop
                )
            )
        }
        @JavascriptInterface
        fun setTitle(title: String) {
            log("setTitle title $title")
            // Posts the new title to the UI thread, since views cannot be changed from the bridge
            // thread.
            runOnUIThread(WebJSActivityAndroidJsSetTitleClosure(this@WebJSActivity, title))
        }

        @JavascriptInterface
        fun statusBarOffset() {
            runOnUIThread(WebJSActivityAndroidJsStatusBarOffsetClosure(this@WebJSActivity))
        }
    }
}
