/*
 * Shows a paged best-friend ranking with a pinned panel for the current user, pull-to-refresh and
 * an optional rule dialog. The view model supplies the user info, rule text, loading state and
 * paged list, and every observer is registered before the first request is sent. Adapter events
 * from the "zp" item slide the tip and self panels and, on a result, show an award dialog and
 * reload. State from BestFriendZpManager is copied into two flags that block touches and back
 * presses while a zp request or animation runs.
 */
package com.rendalia.tianmi.main.closefriend.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.pagedListAdapter
import com.rendalia.tianmi.bean.BestFriendsZpItemInfo
import com.rendalia.tianmi.databinding.ActivityBestFriendRankBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class BestFriendRankActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BestFriendRankActivity::class.java))
        }
    }

    private val binding by lazy { ActivityBestFriendRankBinding.inflate(layoutInflater) }
    private val viewModel: BestFriendRankViewModel by viewModels { BestFriendRankViewModel.Factory() }
    private val adapter by pagedListAdapter()
    /**
     * These two flags mirror BestFriendZpManager's live data and are read by dispatchTouchEvent
     * and onBackPressed.
     */
    private var zpRequesting = false
    private var zpAnimating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // Pull-to-refresh runs the same request as the first load, and the loading observer turns
        // the spinner off again.
        binding.refreshLayout.setOnRefreshListener { viewModel.request() }
        binding.refreshLayout.setProgressViewOffset(false, Util.dpToPx(40), Util.dpToPx(70))
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // With the item animator removed, list updates are applied without RecyclerView's default
        // change and move animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // "zpAttached" shows the tip and slides the self panel down, and "zpDetached" does the
        // reverse.
        adapter.setListener { key, value ->
            when (key) {
                "zpAttached" -> animSwitch(true, false)
                "zpResult" -> {
                    // This value must be a BestFriendsZpItemInfo, or the cast throws a
                    // ClassCastException.
                    val zpInfo = value as BestFriendsZpItemInfo
                    if (!zpInfo.awardMessage.isNullOrEmpty()) {
                        BestFriendZpResultDialog.Builder(this)
                                .setResultText(zpInfo.awardMessage ?: "")
                                .show()
                    }
                    // The list reloads after every result, even when no award dialog is shown.
                    viewModel.request()
                }
                "zpDetached" -> animSwitch(false, true)
            }
        }
        // The rule text comes from the view's tag, so a click does nothing until ruleContent has
        // stored a String there.
        binding.menuRule.setOnClickCallback { view ->
            (binding.menuRule.tag as? String)?.let { rule ->
                BestFriendRankRuleDialog.Builder(view.context).setRuleText(rule).show()
            }
        }
        BestFriendZpManager.requesting.observe(this) {
            // Any non-null value counts as a request in flight.
            zpRequesting = it != null
        }
        BestFriendZpManager.animating.observe(this) {
            zpAnimating = it
        }
        viewModel.selfInfo.observe(this) {
            binding.selfAvatar.loadThumbnails(
                    it.profilePicture,
                    Util.dpToPx(36),
                    transformation = ViewUtil.transformCropCircle
            )
            binding.selfNickName.text = it.nickName
            binding.count.text = it.signNumber
            binding.rankIndex.text = it.ranking
        }
        viewModel.ruleContent.observe(this) {
            // A null or empty rule hides the menu entry.
            binding.menuRule.visibility = if (it.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.menuRule.tag = it
        }
        viewModel.loading.observe(this) {
            binding.refreshLayout.isRefreshing = it
        }
        viewModel.dataList.observe(this) {
            adapter.submitList(it)
        }
        // This first load runs only after all observers are attached, so its first emissions reach
        // the views.
        viewModel.request()
    }

    /**
     * Each panel's running animation is cancelled first, so the new 300 ms slide starts from the
     * panel's current position. For example, (false, true) lifts the tip by 33 dp and brings the
     * self panel back to 0.
     */
    private fun animSwitch(displayTop: Boolean, displayBottom: Boolean) {
        binding.tipLayout
                .animate()
                .cancel()
        binding.tipLayout
                .animate()
                .translationY(Util.dpToPx(if (displayTop) 0 else -33).toFloat())
                .setDuration(300)
                .start()
        binding.selfLayout
                .animate()
                .cancel()
        binding.selfLayout
                .animate()
                .translationY(Util.dpToPx(if (displayBottom) 0 else 52).toFloat())
                .setDuration(300)
                .start()

    }

    // Swallow all touches while a wheel spin is requested or animating
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true consumes the event, so no child view receives it while a zp step is busy.
        if (zpRequesting || zpAnimating) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Back presses are ignored while a zp step is busy.
        if (zpRequesting || zpAnimating) {
            return
        }
        super.onBackPressed()
    }
}
