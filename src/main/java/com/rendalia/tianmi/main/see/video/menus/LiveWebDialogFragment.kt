/*
 * Shows a web page in a dialog over the live room, either as a bottom sheet or as a centered card
 * with margins, and lets the page call back into the app. newInstance stores the room number and
 * raw URL in the arguments. openUrl lazily turns that URL into the final address, and
 * isBottomSheet is derived from the result. setWindow picks the window style from isBottomSheet,
 * while onViewCreated sets up and loads the WebView and sizes its container. Page scripts reach
 * the app through AndroidJS, whose methods run their work through runOnUIThread to dismiss the
 * dialog or open other screens.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.UserHomepageActivity
import com.rendalia.tianmi.main.personal.noble.NobleActivity
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity as WalletActivity
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.main.WebJSActivity as WebActivity
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback

class LiveWebDialogFragment : PureBaseDialogFragment() {
    /**
     * Read once, on first access, from the arguments written by newInstance; the `!!` throws if
     * the fragment was created without arguments.
     */
    private val roomNo: Int by lazy { arguments!!.getInt("room_no") }
    private var liveRoomInfo: LiveItemBean? = null

    companion object {
        private const val EXTRA_ACTIVE_URL = "extra_active_url"

        /**
         * The only shown place that fills the "room_no" and EXTRA_ACTIVE_URL arguments that the
         * lazy properties read.
         */
        fun newInstance(roomNo: Int, url: String): LiveWebDialogFragment {
            return LiveWebDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                    putString(EXTRA_ACTIVE_URL, url)
                }
            }
        }
    }

    private fun appendTokenAndLanguage(url: String): String {
        val token = SharedPreferencesUtils.getInstance().readUidAndToken()[1]
        val mUrl = if (url.startsWith("http://") or url.startsWith("https://")) url else "https://$url"
        return if (mUrl.contains("?")) "$mUrl&userToken=$token&language=zh_CN&openMode=dialog"
        else "$mUrl?userToken=$token&language=zh_CN&openMode=dialog"
    }

    /**
     * Tears down the WebView while requireView still returns the view. It clears the close
     * listener, destroys the WebView, detaches its chrome client and empties the container that
     * holds it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener(null)
        requireView().findViewById<WebView>(R.id.webView).destroy()
        requireView().findViewById<WebView>(R.id.webView).setWebChromeClient(null)
        requireView().findViewById<FrameLayout>(R.id.webContainer).removeAllViews()
    }

    /**
     * Lazy, so the token is read and appended only once. The window setup, the load and the log
     * line all see the same string.
     */
    private val openUrl: String by lazy {
        appendTokenAndLanguage(arguments!!.getString(EXTRA_ACTIVE_URL)!!)
    }
    /**
     * True whenever "appDisplayType=bottom" appears anywhere in the final URL. Reading it forces
     * openUrl, and setWindow may read it first.
     */
    private val isBottomSheet by lazy {
        "isBottomSheet ${openUrl.contains("appDisplayType=bottom")}".log()
        val isBottomSheet = openUrl.contains("appDisplayType=bottom")
        "isBottomSheet $isBottomSheet".log()
        isBottomSheet
    }

    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same LiveRoomViewModel
     * instance that the activity and its other fragments get.
     */
    private val roomViewModel: LiveRoomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }

    /**
     * A bottom sheet keeps the base window setup. Otherwise the window fills the screen, and a
     * decor padding of 30dp at the sides and 90dp at the top and bottom leaves a centered card.
     */
    override fun setWindow(win: Window) {
        if (isBottomSheet) {
            super.setWindow(win)
        } else {
            win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            win.decorView.setPadding(30.dpToPx(), 90.dpToPx(), 30.dpToPx(), 90.dpToPx())
            val attributes = win.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            win.attributes = attributes
            win.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_live_active_dialog, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialWeb()
        // For a bottom sheet the container is fixed at 52% of screenHeight, for example 2000px
        // gives 1040px. The params are assigned back so the new height takes effect.
        if (isBottomSheet) {
            requireView().findViewById<FrameLayout>(R.id.webContainer).layoutParams.apply {
                height = (0.52f * screenHeight).toInt()
                requireView().findViewById<FrameLayout>(R.id.webContainer).layoutParams = this
            }
        }

        // Dismissing with state loss allowed avoids an exception when the click arrives after
        // state has been saved.
        requireView().findViewById<View>(R.id.close).setOnClickCallback {
            dismissAllowingStateLoss()
        }

    }

    /**
     * Applies the settings and both clients, shows the loading background and spinner, then loads
     * openUrl. The spinner and background stay visible until the chrome client reports full
     * progress.
     */
    private fun initialWeb() {
        "LiveActiveDialogFragment initialWeb".log()
        requireView().findViewById<WebView>(R.id.webView).apply {
            settings.textZoom = 100
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true // 是否可访问Content Provider的资源，默认值 true
            settings.setAppCacheEnabled(false)//是否使用缓存
            settings.builtInZoomControls = false //隐藏缩放按钮
            settings.loadWithOverviewMode = true // 缩放至屏幕的大小
            settings.useWideViewPort = true // 将图片调整到适合webview的大小
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 支持内容重新布局
            settings.cacheMode = WebSettings.LOAD_NO_CACHE // 关闭webview中缓存
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            // Runs only on API levels above LOLLIPOP, so API 21 itself keeps the WebView's default
            // mixed-content mode.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            settings.blockNetworkImage = false
            // Page scripts see this object as `android`; only its @JavascriptInterface methods can
            // be called from them.
            addJavascriptInterface(AndroidJS(), "android")
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // A transparent WebView lets the webBg view behind it show while the page loads.
            setBackgroundColor(0) // 设置背景色
            webViewClient = object : WebViewClient() {
                // Returning false lets the WebView load every navigation itself, inside the
                // dialog.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return false
                }

                // Each page event goes to Tracker before the default handling.
                override fun onPageFinished(view: WebView?, url: String?) {
                    Tracker.onPageFinished(this, view, url)
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    Tracker.onPageStarted(this, view, url, favicon)
                    super.onPageStarted(view, url, favicon)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // May fire more than once at 100. The views are looked up through the nullable
                    // `view`, so a callback after the view is gone changes nothing.
                    if (newProgress >= 100) {
                        this@LiveWebDialogFragment.view?.findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
                        this@LiveWebDialogFragment.view?.findViewById<View>(R.id.webBg)?.visibility = View.GONE
                        this@LiveWebDialogFragment.view?.findViewById<ProgressBar>(R.id.webLoading)?.visibility = View.GONE
                    }
                }
            }

            requireView().findViewById<View>(R.id.webBg)?.visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.webLoading)?.visibility = View.VISIBLE

            // The log line replaces the token value, up to the next "&", with "***".
            loadUrl(openUrl)
            "LiveActiveDialogFragment openUrl ${openUrl.replace(Regex("userToken=[^&]*"), "userToken=***")}".log()
        }
    }

    /**
     * Bridge methods run on a WebView thread, not the main thread, so each one wraps its UI work
     * in runOnUIThread. Most of them do nothing if `activity` is null by then.
     */
    inner class AndroidJS {

        @JavascriptInterface
        fun getToken(): String {
            // Returns the same token that appendTokenAndLanguage put into the page URL.
            return SharedPreferencesUtils.getInstance().readUidAndToken()[1]
        }

        @JavascriptInterface
        fun backToNative() {
            runOnUIThread {
                "liveActiveDialog JS invoke backToNative".log()
                dismissAllowingStateLoss()
            }
        }

        @JavascriptInterface
        fun toRecharge() {
            runOnUIThread {
                "liveActiveDialog JS invoke toRecharge $activity".log()
                // Starts the wallet screen with 0 and "FROM_WEB", using the fragment's context.
                WalletFunctionActivity.start(requireContext(), 0, "FROM_WEB")
            }
        }

        @JavascriptInterface
        fun toNoblePage() {
            runOnUIThread {
                "liveActiveDialog JS invoke toNoblePage $activity".log()
                NobleActivity.start(activity ?: return@runOnUIThread)
            }
        }

        @JavascriptInterface
        fun toWalletPage() {
            runOnUIThread {
                "liveActiveDialog JS invoke toWalletPage $activity".log()
                WalletActivity.start(activity ?: return@runOnUIThread)
            }
        }

        @JavascriptInterface
        fun chatWithCustomService() {
            runOnUIThread {
                "liveActiveDialog JS invoke chatWithCustomService $activity".log()
                // Opens a conversation using self().id and an empty string.
                ConversationActivity.start(activity ?: return@runOnUIThread, self().id, "")
            }
        }

        @JavascriptInterface
        fun toUserHomepage(memberId: String) {
            runOnUIThread {
                "liveActiveDialog JS invoke toUserHomepage $memberId".log()
                // memberId must parse as an Int. Input such as "abc" or "" makes toIntOrNull
                // return null, and nothing opens.
                UserHomepageActivity.start(activity ?: return@runOnUIThread, memberId.toIntOrNull() ?: return@runOnUIThread)
            }
        }

        @JavascriptInterface
        fun toWebPage(url: String) {
            runOnUIThread {
                "liveActiveDialog JS invoke toWebPage $url".log()
                // The URL is passed on as given. Unlike openUrl, it gets no token, language or
                // openMode parameters.
                WebActivity.start(activity ?: return@runOnUIThread, url)
            }
        }

    }
}
