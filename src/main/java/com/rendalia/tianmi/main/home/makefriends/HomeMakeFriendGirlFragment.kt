/*
 * Shows the make-friends list for a female viewer in a RecyclerView backed by
 * HomeMakeFriendsViewModel. Data requests go out through dispatchRequest on creation, on
 * pull-to-refresh and on a sticky UpdateHomeFriendsDataEvent. The view model's LiveData then feeds
 * the adapter and the refresh spinner. While the list sits at its top, HomeTopRefreshTimer polls
 * reqOnLineNum, and the timer is released when the list leaves the top, when the fragment pauses
 * or when the view is destroyed. The EventBus subscription is held only between onResume and
 * onPause.
 */
package com.rendalia.tianmi.main.home.makefriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.home.IndexActivity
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
import kotlinx.android.synthetic.main.fragment_home_make_friends_girl.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeMakeFriendGirlFragment : PureBaseFragment() {

    /**
     * Built through the factory below on first access, which happens in onCreate through
     * dispatchRequest.
     */
    private val viewModel: HomeMakeFriendsViewModel by viewModels { viewModelFactory }
    private val viewModelFactory by lazy { HomeMakeFriendsViewModelModelFactory() }
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null
    private val adapter by lazy { HomeMakeFriendsAdapter() }

    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * that asks for the same class.
     */
    private val dashanViewModel: DynamicDashanViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DynamicDashanViewModel::class.java)
    }
    private var memberId = 0
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads once per fragment instance, not each time the view is recreated, so returning from
        // the back stack keeps the data already loaded.
        dispatchRequest()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)
        initialViews()
        // observers
        viewModel.callMemberList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            refreshLayout.setRefreshing(isRefreshing(it))
        }
        dashanViewModel.isDaShan().observe(viewLifecycleOwner) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_make_friends_girl, container, false)
    }

    private fun initialViews() {

        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)

        refreshLayout.setOnRefreshListener {
            dispatchRequest()
        }
        log("交友列表==性别=女=" + self().gender)
        linearLayoutManager = LinearLayoutManager(recyclerView.context)

        recyclerView.layoutManager = linearLayoutManager

        recyclerView.itemAnimator = null
        // The data observer is registered before the listener is set. Both are undone in
        // onDestroyView because the lazy adapter outlives the view.
        recyclerView.adapter = adapter.apply {
            //注册观察者，用来通知外部
            viewDataAdapterObserver?.let {
                this.registerAdapterDataObserver(it)
            }
            this.setListener(::handleAdapterListener)
        }
        recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    // 列表在顶部时轮询顶部数据，离开顶部时停止
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //最新查找到第一个可见item的位置的标识符
            val pastVisiblesItems: Int

            // A null layout manager counts as position 0, so it starts polling.
            pastVisiblesItems = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0

            // Position 1 or more stops polling and position 0 starts it. An empty list reports
            // NO_POSITION (-1), which matches neither branch and leaves the timer as it was.
            if(pastVisiblesItems>=1){
                HomeTopRefreshTimer.release()
                log("pastVisiblesItems >=1 "+ linearLayoutManager?.findFirstVisibleItemPosition())
            }
            else if(pastVisiblesItems ==0){
              refreshTopData()
                log("pastVisiblesItems ==0 "+ linearLayoutManager?.findFirstVisibleItemPosition())
            }

        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The cast requires the host activity to be IndexActivity. The letter banner is shown
            // only while the list is still and is hidden during drags and flings.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                (activity as IndexActivity).showLetterBannerView()
            } else {
                (activity as IndexActivity).hideLetterBannerView()
            }

        }
    }

    /**
     * Polling refreshes only the online count, not the member list or the banner.
     */
    private fun refreshTopData() {
        HomeTopRefreshTimer.startRequestData {
            viewModel.reqOnLineNum()
        }
    }


    private fun handleAdapterListener(action: String, item: Any?) {
        val mActivty = activity ?: return
        when (action) {
            ITEM_USERINFO_GIRL_CLICK -> {
                // For this action the adapter must pass the member id as an Int, or the cast
                // throws.
                UserInfoNewActivity.start(mActivty, item as Int)
            }
            "item_home_top_click" -> {
                T1v1Activity.startQuickMatch(mActivty)
            }
        }
    }

    /**
     * 打开钱包页购买 VIP
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MakeFriendListQuickPayEvent) {
        val currentActivity = activity
        if (currentActivity == null) {
            return
        } else {
            WalletFunctionActivity.start(
                requireContext(),
                0, "FROM_BUY_VIP"
            )
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateHomeFriendsDataEvent) {
        // Removing the sticky event first stops it from being delivered again on the next register
        // in onResume, which would reload the list a second time.
        EventBus.getDefault().removeStickyEvent(event)
        log("UpdateHomeFriendsDataEvent 性别更新成功--更新数据")
        dispatchRequest()
    }

    private fun dispatchRequest() {
        viewModel.reqOnLineNum()
        viewModel.reqBanner()
        viewModel.reqVvCallMemberList(true)
    }

    /**
     * Registering here must stay paired with unregistering in onPause, since EventBus rejects
     * registering the same subscriber twice.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Polling resumes only if the list is already at its top, which matches the scroll
        // listener's rule.
        if(isRecyclerViewTop()){
            refreshTopData()
        }else{
            HomeTopRefreshTimer.release()
        }
    }
    private fun isRecyclerViewTop(): Boolean {
        // canScrollVertically(-1) is false when nothing lies above the visible items, which also
        // holds for an empty or short list.
        return if (!recyclerView.canScrollVertically(-1)) {
            log("pastVisiblesItems 滑到顶部")
            true
        } else{
            log("pastVisiblesItems 没有滑到顶部")
            false
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        HomeTopRefreshTimer.release()
    }

    /**
     * Teardown runs before super so the views can still be reached. The adapter and scroll
     * listener are fields that outlive the view and must be detached from it.
     */
    override fun onDestroyView() {
        recyclerView.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        refreshLayout.setOnRefreshListener(null)
        recyclerView.removeOnScrollListener(recyclerScrollListener)
        HomeTopRefreshTimer.release()
        super.onDestroyView()
    }

}
