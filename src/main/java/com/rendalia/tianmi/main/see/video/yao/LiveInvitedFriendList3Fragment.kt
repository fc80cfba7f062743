/*
 * Shows the friend list for live invitations in a pull-to-refresh RecyclerView. Data comes from an
 * activity-scoped LiveInvitedFriendList3ViewModel. The fragment asks for the first page in
 * onCreate and again on each pull. It then observes the loading status to drive the spinner, and
 * the paged cell list to feed a LiveInvitedMember3Adapter. While resumed, it also listens on
 * EventBus for LiveInviteListRefreshEvent and redraws the rows.
 */
package com.rendalia.tianmi.main.see.video.yao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.see.LiveInviteListRefreshEvent
import kotlinx.android.synthetic.main.fragment_live_audio_rank_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveInvitedFriendList3Fragment : PureBaseFragment() {
    /**
     * Scoped to the activity, so the list and paging state outlive this fragment's view and are
     * shared with anything else using the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[LiveInvitedFriendList3ViewModel::class.java]
    }
    private val adapter by lazy { LiveInvitedMember3Adapter("friends") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before a view exists; the LiveData observers added in onViewCreated still
        // receive the latest value.
        dispatchRequest()
    }

    override fun onDestroyView() {
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_live_audio_rank_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so events are only handled while the fragment is
        // resumed.
        EventBus.getDefault().register(this)
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            refreshLayout.isRefreshing = loading.isRefreshing()
        }

        viewModel.inviteFriend.observe(viewLifecycleOwner) { itemList ->
            adapter.submitList(itemList)
        }
    }

    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            dispatchRequest()
            // The spinner is cleared at once and then follows the view model's loading status
            // through the observer.
            refreshLayout?.isRefreshing = false
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }

    private fun dispatchRequest() {
        viewModel.reqInviteFriend(true)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveInviteListRefreshEvent) {
        adapter.notifyDataSetChanged()
    }
}
