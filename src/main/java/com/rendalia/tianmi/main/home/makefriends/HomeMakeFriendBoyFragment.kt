/*
 * Shows the make-friends list as a two-column grid fed by HomeMakeFriendsViewModel, and sends item
 * clicks to the profile screen or the quick-match screen. Every data load goes through
 * dispatchRequest, which is called from onCreate, from pull-to-refresh and from a sticky
 * gender-update event. The view model's member list fills the adapter, and its loading state
 * drives the refresh spinner. HomeTopRefreshTimer re-requests the online count only while the
 * first item is visible, and it is released on scroll-away, pause and view destruction. The
 * EventBus subscription lasts from onResume to onPause, so only sticky events posted while paused
 * reach this fragment later.
 */
package com.rendalia.tianmi.main.home.makefriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.home.IndexViewModel
import com.rendalia.tianmi.main.home.feeds.DynamicDashanViewModel
import com.rendalia.tianmi.main.home.feeds.MakeFriendListQuickPayEvent
import com.rendalia.tianmi.main.home.tools.UpdateHomeFriendsDataEvent
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * These action strings are for the adapter listener, but handleAdapterListener matches only
 * ITEM_USERINFO_CLICK among them.
 */
const val CHAT_ROOM_CLICK = "CHAT_ROOM_CLICK"
const val ITEM_USERINFO_CLICK = "item_userinfo_click"
const val ITEM_MAKEFRIEND_BANNER = "item_makefriend_banner"
const val ITEM_MAKEFRIEND_CHAT = "item_makefriend_chat"
const val ITEM_MAKEFRIEND_DASHAN = "item_makefriend_dashan"

const val ITEM_MAKEFRIEND_1V1 = "item_makefriend_1v1"
const val MATCH_1V1_VOICE_CLICK = "match_1v1_voice_click"
const val MATCH_1V1_VIDEO_CLICK = "match_1v1_video_click"

//交友列表展示
class HomeMakeFriendBoyFragment : PureBaseFragment() {

    /**
     * It is obtained from the activity's provider, so any fragment of the same activity that asks
     * for this class gets this same instance.
     */
    private val dashanViewModel by lazy {
        ViewModelProvider(requireActivity()).get<DynamicDashanViewModel>(DynamicDashanViewModel::class.java)
    }
    private var gridLayoutManager: GridLayoutManager? = null
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null
    private val viewModelFactory by lazy {
        HomeMakeFriendsViewModelModelFactory()
    }

    /**
     * It is scoped to the fragment, so it is a separate instance from the activity-scoped models
     * and survives configuration changes.
     */
    private val viewModel: HomeMakeFriendsViewModel by viewModels { viewModelFactory }

    private val indexViewModel by lazy { ViewModelProvider(requireActivity()).get<IndexViewModel>(IndexViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests start before any view exists, and results reach the UI through the observers
        // registered in onViewCreated.
        dispatchRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)
        initialViews()
        // Tying the observers to viewLifecycleOwner detaches them when the view is destroyed, so a
        // re-created view does not get duplicate observers.
        viewModel.callMemberList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            view.findViewById<RefreshLayout>(R.id.refreshLayout).isRefreshing = isRefreshing(it)
        }
        dashanViewModel.isDaShan().observe(viewLifecycleOwner) {
            // value is read but not used here
            it?.toInt()
        }
    }

    private val adapter: HomeMakeFriendsAdapter by lazy { HomeMakeFriendsAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_make_friends, container, false)
    }

    private fun initialViews() {
        // The observer is registered on the adapter at the end of this setup and unregistered in
        // onDestroyView.
        viewDataAdapterObserver =
            RecyclerDataAdapterObserver(requireView().findViewById(R.id.recyclerView))
        val refreshLayout = requireView().findViewById<RefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            dispatchRequest()
        }
        log("交友列表==性别=男="+self().gender)
        // There are two spans per row, and the lookup built from the adapter sets each position's
        // span size.
        gridLayoutManager = GridLayoutManager(
            requireView().findViewById<RecyclerView>(R.id.recyclerView).context,
            2
        ).apply {
            spanSizeLookup = HomeMakeFriendLayoutManagerSpanSizeLookUp(adapter)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .setLayoutManager(gridLayoutManager)
        // With the item animator set to null, list updates redraw without change animations.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
        viewDataAdapterObserver?.also { adapter.registerAdapterDataObserver(it) }
        // The method reference holds this fragment, and the lazy adapter outlives the view, so
        // onDestroyView clears the listener.
        adapter.listener = this::handleAdapterListener
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(recyclerScrollListener)
    }

    private fun refreshTopData() {
        // The timer runs the block to re-request the online count until release() is called.
        HomeTopRefreshTimer.startRequestData(onRequestBlock = {
            viewModel.reqOnLineNum()
        })
    }

    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // findFirstVisibleItemPosition returns -1 for an empty list, which matches neither
            // branch, so the timer is neither started nor released. Position 0 means the top item
            // is visible, which starts the timer, and 1 or more releases it.
            val pastVisiblesItems = gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            if (pastVisiblesItems >= 1) {
                HomeTopRefreshTimer.release()
                log("pastVisiblesItems >=1 ${gridLayoutManager?.findFirstVisibleItemPosition()}")
            } else {
                if (pastVisiblesItems == 0) {
                    refreshTopData()
                    log("pastVisiblesItems ==0 ${gridLayoutManager?.findFirstVisibleItemPosition()}")
                }

            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The letter banner is shown only while the list is idle and is hidden while it is
            // dragging or settling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                indexViewModel.showLetterBanner.value = true
            } else {
                indexViewModel.showLetterBanner.value = false
            }
        }
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        // Clicks are ignored once the fragment is detached from its activity.
        val activityContext = activity ?: return
        when (action) {
            ITEM_USERINFO_CLICK -> {
                // The cast throws if ITEM_USERINFO_CLICK arrives with an item that is not an Int,
                // and the Int is passed on to UserInfoNewActivity.start.
                item as Int
                UserInfoNewActivity.start(activityContext, item)
            }
            "item_home_top_click" -> {
                T1v1Activity.startQuickMatch(activityContext)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MakeFriendListQuickPayEvent) {
        // Without this guard, requireContext would throw if the event were delivered after detach.
        if (activity == null) {
            return
        }
        WalletFunctionActivity.start(requireContext(), 0, "FROM_BUY_VIP")
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: UpdateHomeFriendsDataEvent) {
        // Removing the sticky event makes it one-shot; otherwise every register in onResume would
        // replay it and reload the list again.
        EventBus.getDefault().removeStickyEvent(event)
        log("UpdateHomeFriendsDataEvent 性别更新成功--更新数据")
        dispatchRequest()
    }

    /**
     * All three requests are sent together on every refresh path, so the count, banner and list
     * are reloaded at the same time.
     */
    private fun dispatchRequest() {
        viewModel.reqOnLineNum()
        viewModel.reqBanner()
        viewModel.reqVvCallMemberList(true)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // onPause released the timer and no scroll callback may follow, so the list position is
        // checked again to restart the timer if needed.
        isRecyclerViewTop()
    }

    private fun isRecyclerViewTop(){
        // canScrollVertically(-1) returns false when the list cannot move up, which happens at the
        // top or when the content is too short to scroll.
        val canScrollVertically = requireView().findViewById<RecyclerView>(R.id.recyclerView).canScrollVertically(-1)
        if (!canScrollVertically){
            log("pastVisiblesItems 滑到顶部")
            refreshTopData()
        }else {
            HomeTopRefreshTimer.release()
            log("pastVisiblesItems 没有滑到顶部")
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with register in onResume, because EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().unregister(this)
        HomeTopRefreshTimer.release()
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView while requireView still works, and it drops the
        // RecyclerView that the fragment-lifetime adapter would otherwise keep referenced.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        adapter.listener = null
        if (viewDataAdapterObserver != null) {
            adapter.unregisterAdapterDataObserver(viewDataAdapterObserver!!)
        }
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        HomeTopRefreshTimer.release()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .removeOnScrollListener(recyclerScrollListener)
        super.onDestroyView()
    }
}
