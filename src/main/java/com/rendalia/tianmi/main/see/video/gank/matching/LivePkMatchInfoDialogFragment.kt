/*
 * Dialog listing PK match candidates, backed by the activity-scoped LivePKViewModel. It requests
 * matching info in onCreate and again on pull-to-refresh. It observes the loading flag, the
 * candidate list and a per-room countdown map, and forwards each to the refresh layout or the
 * adapter. Adapter actions go to the view model: cancel an invite, accept an invite (the dialog
 * dismisses when that completes), or cancel random matching. Build it through newInstance so the
 * room arguments exist.
 */
package com.rendalia.tianmi.main.see.video.gank.matching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.pk.PKInviteInfo
import com.rendalia.tianmi.main.see.video.gank.LivePKViewModel
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.widgets.RefreshLayout

/*
* @Description: pk自动匹配备选人dialog
* */
class LivePkMatchInfoDialogFragment : PureBaseDialogFragment() {

    private val logger by lazy { Logger(javaClass.simpleName) }
    /**
     * Scoping to the activity means the dialog shares state with other screens of the same
     * activity that use this view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePKViewModel::class.java)
    }

    private val roomOwnerId: Int by lazy {
        // getInt returns 0 for a missing key, so checkNotNull only fails when arguments itself is
        // null.
        checkNotNull(arguments?.getInt("room_owner_id"))
    }

    private val roomNo: Int by lazy {
        checkNotNull(arguments?.getInt("room_no"))
    }

    private val adapter: LivePKMatchInfoAdapter by lazy {
        LivePKMatchInfoAdapter()
    }

    companion object {
        fun newInstance(roomNo: Int, roomOwnerId: Int) =
            LivePkMatchInfoDialogFragment().apply {
                // These keys must match the ones read by roomOwnerId and roomNo.
                arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                    putInt("room_owner_id", roomOwnerId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is made once per fragment instance, not on each view recreation. Its results
        // reach the observers registered in onViewCreated.
        dispatchRequest()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_pk_match_info_dialog, container, false)
    }

    override fun onDestroyView() {
        // The lazily held adapter outlives the view. Clearing the adapter, its listener and the
        // refresh listener before super keeps it from holding the destroyed views.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        adapter.setListener(null)
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        viewModel.randomMatchCountdown.observe(viewLifecycleOwner) {
            // The countdown map is keyed by room number. A null map or a missing entry leaves the
            // shown countdown unchanged.
            setCountdown(it?.get(roomNo) ?: return@observe)
        }
        viewModel.pkMatchingListLoading.observe(viewLifecycleOwner) {
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(it.isRefreshing)
        }
        viewModel.pkMatchingList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
    }

    private fun initialViews() {
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).run {
            setOnRefreshListener { dispatchRequest() }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = this@LivePkMatchInfoDialogFragment.adapter
        }
        adapter.setListener { action, item ->
            handleAdapterListener(action, item)
        }
    }

    private fun handleAdapterListener(flag: String, any: Any?) {
        when (flag) {
            "PK_INVITE_CANCEL" -> {
                (any as? PKInviteInfo)?.let {
                    viewModel.requestPkCancelInvite(it)
                }
            }

            "PK_INVITE_ACCEPT" -> {
                // If the fragment is detached, context is null and the accept is ignored.
                val context = context ?: return
                (any as? PKInviteInfo)?.let {
                    viewModel.requestPkAcceptOther(
                        context,
                        this,
                        it,
                        roomNo,
                        roomOwnerId
                    ) {
                        // The dialog closes only when the view model calls this completion.
                        // Allowing state loss avoids a failure if the state has already been
                        // saved.
                        dismissAllowingStateLoss()
                    }
                }

            }

            "PK_RANDOM_CANCEL" -> {
                logger.i("LivePkMatchInfoDialogFragment cancelMatch")
                viewModel.reqPKCancelMatch(roomNo, roomOwnerId)
            }
        }
    }

    private fun setCountdown(countdownValue: Long) {
        adapter.refreshRandomCountdown(countdownValue)
    }

    private fun dispatchRequest() {
        viewModel.requestPKMatchingInfo(true)
    }
}
