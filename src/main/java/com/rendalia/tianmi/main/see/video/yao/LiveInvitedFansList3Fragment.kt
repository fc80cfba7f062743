/*
 * Shows the invited-fans list from a view model scoped to the activity. The first page is
 * requested once in onCreate. Each PagedList the view model publishes goes to the adapter, and its
 * loading status drives the pull-to-refresh indicator. Pull-to-refresh asks for page 1 again.
 * While the fragment is resumed, a LiveInviteListRefreshEvent on the EventBus only redraws the
 * existing rows and does not reload data.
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
import com.rendalia.tianmi.widgets.RefreshLayout
import kotlinx.android.synthetic.main.fragment_live_audio_rank_list.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveInvitedFansList3Fragment : PureBaseFragment() {

    /**
     * Because it is tied to the activity, the request state and the list outlive this fragment's
     * view and are shared with anything else that uses the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveInvitedFansList3ViewModel::class.java)
    }
    private val adapter by lazy { LiveInvitedMember3Adapter("fans") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate and not in onViewCreated, so rebuilding the view does not start
        // another first-page request.
        dispatchRequest()
    }

    private fun dispatchRequest() {
        viewModel.reqInviteFans(true)
    }

    override fun onDestroyView() {
        // The listener is cleared while the view still exists, so a late refresh gesture cannot
        // call dispatchRequest on a view being torn down.
        view!!.refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_audio_rank_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The fragment is registered only between onResume and onPause, so it misses events posted
        // while paused; the redraw here covers rows that may have changed in the meantime.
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

        viewModel.loading.observe(viewLifecycleOwner) {
            view.refreshLayout.isRefreshing = it.isRefreshing
        }

        viewModel.inviteFans.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

    }

    private fun initialViews() {

        view!!.refreshLayout.setOnRefreshListener {
            // This hides the spinner at once; the loading observer shows it again when the view
            // model posts LOADING for the new request.
            view?.refreshLayout?.isRefreshing = false
            dispatchRequest()
        }

        // Every state change resubmits a whole new PagedList, so item animations are turned off.
        view!!.recyclerView.itemAnimator = null
        view!!.recyclerView.layoutManager = LinearLayoutManager(view!!.recyclerView.context)
        view!!.recyclerView.adapter = adapter
    }


    /**
     * This is delivered on the main thread, as adapter notifications require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveInviteListRefreshEvent) {
        adapter.notifyDataSetChanged()
    }

}
