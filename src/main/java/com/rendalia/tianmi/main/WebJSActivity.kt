/*
 * Hosts a WebView page whose URL carries the user's token and device parameters in its query
 * string, and exposes a JavaScript bridge so the page can call back into the app. start builds the
 * launching intent. onCreate sets up the views in initialViews and then loads url, which
 * appendUrlParams builds lazily from the extras. Links stay inside the WebView only when they
 * share url's host, and back handling combines WebView history with the extra rules in canGoBack.
 * Bridge calls arrive off the main thread, so they are posted to it through Util.runOnUIThread,
 * mostly as action objects that receive this activity. Results such as uploaded image URLs come
 * back through uploadImgToH5 and uploadImgToH5Certification, which call functions in the page.
 */
package com.rendalia.tianmi.main

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityWebBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.main.personal.account.LoginUtil
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.tools.AppUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.tools.logger.LogRecordUtil
import com.rendalia.tianmi.widgets.imagecropper.ImageCropperHelper

class WebJSActivity : PureBaseActivity() {

    companion object {

        /**
         * Returns without launching when context is null or url is null or empty, so onCreate can
         * rely on the url extra. A null title is stored as an empty string. When
         * Util.findTargetActivity finds no activity for the context, FLAG_ACTIVITY_NEW_TASK is
         * set, because a non-activity context cannot start an activity without it.
         */
        fun start(context: Context?, url: String? = null, title: String? = null) {
            if (context == null) return
            if (url.isNullOrEmpty()) return
            Intent(context, WebJSActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title ?: "")
                if (Util.findTargetActivity(context) == null) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.let { context.startActivity(it) }
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use sees the
     * same views.
     */
    internal val binding by lazy { ActivityWebBinding.inflate(layoutInflater) }
    private val titleStr: String? by lazy { intent.getStringExtra("title") }
    /**
     * Computed once, on first use in onCreate. The !! throws if the activity was started without a
     * url extra, which start never allows. shouldOverrideUrlLoading compares its host with each
     * link's host.
     */
    private val url: String by lazy { appendUrlParams(intent.getStringExtra("url")!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialViews()

        binding.tvTitle.text = titleStr
        // Every page load in this class, including the javascript: URLs, goes through
        // Tracker.loadUrl rather than webView.loadUrl.
        Tracker.loadUrl(binding.webView, url)
        // The indicator is stopped by onProgressChanged once progress reaches 100.
        binding.loadingProgress?.start()
        Util.log("webJsActivity load $url")
    }

    /**
     * A relaunch delivered to this instance only reloads the current page. titleStr and url were
     * already computed from the first intent, so the new intent's extras have no effect.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        binding.webView.reload()
        Util.log("webJsActivity reload ${binding.webView.url}")
    }

    private fun initialViews() {
        // Same back logic as onBackPressed, but without the image cropper check.
        binding.ivLeft.setOnClickCallback {
            if (canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }

        // With caching off (LOAD_NO_CACHE and AppCache disabled), every load goes to the network.
        // textZoom at 100 keeps page text at its base size.
        binding.webView.settings.apply {
            this.textZoom = 100//比率百分比为基准的缩放
            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//适应内容大小
            this.javaScriptEnabled = true//JavaScript enabled
            this.allowContentAccess = true //启用或禁用WebView访问Content Provider的内容,默认值 true
            this.setAppCacheEnabled(false)//关闭H5（APPCache）缓存功能
            this.builtInZoomControls = false //不使用内置缩放控件
            this.useWideViewPort = true
            this.loadWithOverviewMode = true//自适应屏幕
            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            this.cacheMode = WebSettings.LOAD_NO_CACHE
            this.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            this.domStorageEnabled = true

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // 5.0- 默认允许Mixed Content
                this.mixedContentMode =
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 设置可以被显示的不安全（超链接）内容，默认不允许

            }

            this.blockNetworkImage = false //不限制网络图像
            this.javaScriptCanOpenWindowsAutomatically = true
            this.setSupportMultipleWindows(true)
        }

        // Page scripts see AndroidJs as window.android, and only methods annotated with
        // @JavascriptInterface can be called from them.
        binding.webView.addJavascriptInterface(AndroidJs(), "android")

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 复写WebView的WebViewClient类
        binding.webView.webViewClient = object : WebViewClient() {
            //设置WebView客户端(必须得复写并且返回 true，否则产生如同浏览器一样的行为，比如跳浏览器/跳应用市场）
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var intent: Intent
                if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
                if (url.startsWith("mailto:")) {
                    intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(intent)
                } else if (Uri.parse(url).host == Uri.parse(this@WebJSActivity.url).host) {
                    Tracker.loadUrl(view, url)
                } else {
                    // Any other host or scheme is handed to the system as ACTION_VIEW. runCatching
                    // swallows the exception when no app can handle it instead of crashing.
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
                // Returning true means the WebView never navigates on its own; every link goes
                // through the branches above.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
            }

        }
        // 复写WebView的WebChromeClient类
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress is forwarded to Tracker, and the loading indicator started in onCreate
                // stops at 100.
                Tracker.onProgressChanged(this, view, newProgress)
                if (newProgress >= 100) {
                    binding.loadingProgress.stop()
                }
            }
        }
    }

    /**
     * Index 0 is Util.self().id as text and index 1 is the token from LoginUtil. appendUrlParams
     * reads only index 1.
     */
    private fun readUidAndToken(): Array<String> {
        return arrayOf(Util.self().id.toString(), LoginUtil.getUToken())
    }

    private fun appendUrlParams(url: String): String {
        val userToken = readUidAndToken()[1]
        val memberId = AppUserController.self()?.id
        val versionCode = AppUtil.getVersionCode().toString()
        val url = if (url.startsWith("http://") or url.startsWith("https://")) {
            url
        } else {
            "https://$url"
        }
        val finalUrl = buildString {

            append(url)
            append(
                if (url.contains("?")) {
                    "&"
                } else {
                    "?"
                }
            )
            append(
                "userToken=$userToken&language=zh_CN&memberId=$memberId&deviceType=126&version=$versionCode&liveAnchor=${
                    Util.self().anchorType
                }&channel=${App.getInstance().channel}"
            )
        }
        return finalUrl
    }

    override fun onBackPressed() {
        // An open image cropper consumes the back press first. Otherwise WebView history is walked
        // before the activity finishes.
        if (ImageCropperHelper.tryCloseCropper()) return

        if (canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * Starts from the WebView's own answer, treating any exception as false. The result is forced
     * to false when the current URL is empty, about:blank, or carries m=family together with
     * a=home, both compared case-insensitively. For example, ?m=Family&a=HOME gives false even
     * with history, so that page always closes the activity, while ?m=family&a=list gives the
     * WebView's answer.
     */
    private fun canGoBack(): Boolean {
        val result = try {
            binding.webView.canGoBack()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        val url = binding.webView.url
        return if (TextUtils.isEmpty(url) || "about:blank" == url) {
            false
        } else {
            val uri = Uri.parse(url!!)
            if ("family".equals(uri.getQueryParameter("m"), ignoreCase = true)) {
                if ("home".equals(uri.getQueryParameter("a"), ignoreCase = true)) {
                    false
                } else {
                    result
                }
            } else {
                result
            }
        }
    }

    /**
     * Each method is called from page script on the WebView's bridge thread, not the main thread.
     */
    inner class AndroidJs {
        /**
         * Returns the token synchronously to the calling script.
         */
        @JavascriptInterface
        fun getToken(): String {
            return LoginUtil.getUToken()
        }

        @JavascriptInterface
        fun getToken_2() {
            // Pushes the token asynchronously by calling the page's global receiveToken.
            // evaluateJavascript must run on the UI thread, hence the post.
            Util.runOnUIThread {
                val uToken = LoginUtil.getUToken()
                // The token is inserted between double quotes in the script text, and the result
                // callback is left empty.
                binding.webView.evaluateJavascript("javascript:receiveToken(\"$uToken\")") {
                }
            }
        }

        @JavascriptInterface
        fun toPage(page: String) {
            Util.runOnUIThread(
                ToPageAction(
                    page,
                    this@WebJSActivity
                )
            )
        }

        @JavascriptInterface
        fun toRecharge() {
            Util.runOnUIThread(
                ToRechargeAction(
                    this@WebJSActivity
                )
            )
        }

        @JavascriptInterface
        fun toWalletPage() {
            Util.runOnUIThread(
                ToWalletPageAction(
                    this@WebJSActivity
                )
            )
        }

        @JavascriptInterface
        fun toUserHomepage(memberId: String) {
            Util.runOnUIThread(
                ToUserHomepageAction(
                    this@WebJSActivity,
                    memberId
                )
            )
        }

        @JavascriptInterface
        fun toAppHomePage(pos: Int) {
            Util.runOnUIThread(
                ToAppHomePageAction(
                    pos,
                    this@WebJSActivity
                )
            )
        }

        @JavascriptInterface
        fun toUploadAvatarPage() {
            Util.runOnUIThread(
                ToUploadAvatarPageAction(
                    this@WebJSActivity
                )
            )
        }

        @JavascriptInterface
        fun uploadImg() {
            Util.runOnUIThread(
                UploadImgAction(
                    this@WebJSActivity
                )
            )
        }

        /**
         * value: negative/positive
         * negative反面，positive正面
         */
        @JavascriptInterface
        fun uploadImg(str: String) {
            // This overload passes str on to UploadCertifiedImgAction. uploadImgToH5Certification
            // later uses it to choose which page function receives the image URL.
            Util.runOnUIThread(
                UploadCertifiedImgAction(
                    this@WebJSActivity,
                    str
                )
            )
        }

        @JavascriptInterface
        fun uploadAppLog() {
            // Uploads these named log sets and reports to UploadAppLogAction. Unlike the other
            // bridge methods, it is not posted to the UI thread, so it starts on the bridge
            // thread.
            val logs = listOf("appLogApi", "appLog1v1", "appLogTest")
            LogRecordUtil.upload(logs, UploadAppLogAction(this@WebJSActivity))
        }

        @JavascriptInterface
        fun backToNative() {
            Util.runOnUIThread { finish() }
        }

        @JavascriptInterface
        fun toWebPage(url: String) {
            Util.runOnUIThread(
                ToWebPageAction(
                    this@WebJSActivity,
                    url
                )
            )
        }

        @JavascriptInterface
        fun setTheme(lightMode: Boolean, backColor: String, titleColor: String, titleBgColorTop: String, titleBgColorBottom: String, stickyTop: Boolean) {
            // Posted because changeTheme modifies views, which must happen on the UI thread.
            Util.runOnUIThread { changeTheme(lightMode, backColor, titleColor, titleBgColorTop, titleBgColorBottom, stickyTop) }
        }

        @JavascriptInterface
        fun setTitle(title: String) {
            Util.runOnUIThread { binding.tvTitle.text = title }
        }

        @JavascriptInterface
        fun statusBarOffset() {
            Util.runOnUIThread {
                // The current pixel height of binding.fit, which is 0 if it has not been laid out
                // yet, is sent as a string to receiveStatusBarOffset.
                val offset = binding.fit.height
                binding.webView.evaluateJavascript("javascript:receiveStatusBarOffset(\"$offset\")") {}
            }
        }
    }

    /**
     * The camera button maps to mode 2 and any other choice to mode 1. The picked image goes to
     * ChooseImageCallback, with str carried along for the certification case.
     */
    internal fun chooseImage(str: String) {
        AlbumUtils.show(this@WebJSActivity) {
            // 2: 拍照, 1: 相册
            val mode = if (it == R.id.btn_camera) {
                2
            } else {
                1
            }
            AlbumUtils.init(
                mode,
                this@WebJSActivity,
                true,
                0,
                0,
                callback = ChooseImageCallback(str, this@WebJSActivity)
            )
        }
    }

    /**
     *  @param str :negative代表证件反面，positive代表证件正面
     */
    internal fun uploadImgToH5Certification(imgUrl: String, str: String) {
        runOnUiThread {
            // Only the two known values trigger a call: "negative" goes to receiveUploadImg2 and
            // "positive" to receiveUploadImg. Any other str does nothing. The URL is wrapped in
            // single quotes inside a javascript: URL.
            if (str == "negative") {
                Tracker.loadUrl(
                    binding.webView,
                    "javascript:receiveUploadImg2('$imgUrl')"
                )
            } else if (str == "positive") {
                Tracker.loadUrl(
                    binding.webView,
                    "javascript:receiveUploadImg('$imgUrl')"
                )
            }
        }
    }

    internal fun uploadImgToH5(imgUrl: String) {
        runOnUiThread {
            // Uses the same page function as the "positive" certification case.
            Tracker.loadUrl(
                binding.webView,
                "javascript:receiveUploadImg('$imgUrl')"
            )
        }
    }

    internal fun changeTheme(lightMode: Boolean, backColor: String, titleColor: String, titleBgColorTop: String, titleBgColorBottom: String, stickyTop: Boolean) {
        // Each color string is turned into a color by the getColor extension. lightMode chooses
        // which ripple background the back button gets.
        binding.ivLeft.imageTintList = ColorStateList.valueOf(backColor.getColor())
        binding.ivLeft.setBackgroundResource(if (lightMode) R.drawable.ripple_19000000 else R.drawable.ripple_33ffffff_borderless)
        binding.tvTitle.setTextColor(titleColor.getColor())
        val colors = intArrayOf(titleBgColorTop.getColor(), titleBgColorBottom.getColor())
        // The toolbar gets a vertical gradient from titleBgColorTop down to titleBgColorBottom.
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        binding.toolbar.background = gradientDrawable

        // With stickyTop set, rootView's top is anchored below stickyFlag; otherwise it sits below
        // the toolbar. Nothing changes if rootView's parameters are not ConstraintLayout
        // parameters.
        val layoutParams = binding.rootView.layoutParams
        (layoutParams as? ConstraintLayout.LayoutParams)?.also { params ->
            params.topToBottom = if (stickyTop) R.id.stickyFlag else R.id.toolbar
        }
    }
}
