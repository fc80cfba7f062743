/*
 * Shows the VIP page by placing a NobleFragment in vipFrame and closing when the activity-scoped
 * NobleViewModel's buySuccessEvent emits a non-null value. Window insets reaching root are
 * rewritten with a zero bottom inset and passed on to vipFrame and fit. The layout must be set
 * before the inset listener is installed, because the listener refers to the synthetic views root,
 * vipFrame and fit.
 */
package com.rendalia.tianmi.main.personal.noble

import android.content.Context
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import kotlinx.android.synthetic.main.activity_vip.*

class NobleActivity : PureBaseActivity() {

    companion object {

        /**
         * Intent extra key for the boolean that exitRefresh reads and passes on to NobleFragment.
         */
        private const val EXIT_REFRESH = "exit_refresh"

        fun start(cxt: Context, exitRefresh: Boolean = false) {
            showToast("building")
        }
    }

    private val viewModel: NobleViewModel by lazy {
        ViewModelProvider(this).get(NobleViewModel::class.java)
    }

    // Read lazily on first access, which happens in onCreate; a null intent or a missing extra
    // both give false.
    private val exitRefresh: Boolean by lazy { intent?.getBooleanExtra(EXIT_REFRESH, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vip)
        // Lets fit apply the insets it receives from the listener below as its own padding.
        fit.fitsSystemWindows = true
        // 重新分发windowInsets
        dispatchApplyWindowInsets()
        StatusBarUtils.update(this, true, false, false, true)

        analytics("vip_warrior")

        // Using replace means a recreated activity swaps out any fragment already in vipFrame
        // instead of stacking a second one.
        supportFragmentManager.beginTransaction().replace(R.id.vipFrame, NobleFragment.newInstance(exitRefresh)).commit()

        // Null emissions are ignored, so only a real purchase result closes the page.
        viewModel.buySuccessEvent.observe(this) { if (it != null) finish() }

        iv_left.setOnClickCallback { finish() }
    }

    private fun dispatchApplyWindowInsets() {
        // For example, insets of top 72 and bottom 48 reach vipFrame and fit as top 72 and bottom
        // 0, with left and right unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val replaceInsets = WindowInsetsCompat(insets)
                .replaceSystemWindowInsets(
                    insets.systemWindowInsetLeft, // 左边padding
                    insets.systemWindowInsetTop, // 顶部padding
                    insets.systemWindowInsetRight, // 右边padding
                    0 // 底部padding设置为0
                )
            var replaceInsetsConsumed = false
            // 重新分发windowInsets
            val views = arrayOf(vipFrame, fit)
            // forEach does not stop early, so fit still receives the insets when vipFrame has
            // consumed them.
            views.forEach {
                val result = ViewCompat.dispatchApplyWindowInsets(it, replaceInsets)
                if (result.isConsumed) {
                    replaceInsetsConsumed = true
                }
            }
            // If either child consumed the copy, root reports its system insets as consumed;
            // otherwise it returns the original insets.
            if (replaceInsetsConsumed) {
                insets.consumeSystemWindowInsets()
            } else {
                insets
            }
        }
    }

}
