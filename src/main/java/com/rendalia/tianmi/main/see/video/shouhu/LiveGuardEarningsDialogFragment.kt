/*
 * Shows one room's guard earnings list in a dialog and lets the user collect the guard bonus from
 * it. A fetch starts when the fragment is created, on pull-to-refresh, and after a successful
 * collection, and each fetch goes through the shared guard view model. Results come back through
 * that view model's LiveData, not as return values: a per-room loading map drives the refresh
 * spinner, and the member list for the room feeds the adapter. The fragment also watches the
 * room's live state and closes itself when the broadcast ends. When the view is destroyed, the
 * adapter, its listener and its observer are detached from it.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

class LiveGuardEarningsDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val key_room_no = "room_no"

        /**
         * The room number is stored in the arguments bundle. roomNo reads it from there, so the
         * fragment must be created through this method: if there are no arguments, the !! throws.
         */
        fun newInstance(roomNo: Int): LiveGuardEarningsDialogFragment {
            val fragment = LiveGuardEarningsDialogFragment()
            val args = Bundle()
            args.putInt(key_room_no, roomNo)
            fragment.arguments = args
            return fragment
        }
    }

    private val roomNo by lazy {
        arguments!!.getInt(key_room_no)
    }

    /**
     * Both view models are taken from the activity, so other fragments of the same activity get
     * the same instances. Because of this, they can only be read while the fragment is attached.
     */
    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    private val guardViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveGuardEarnListViewModel::class.java)
    }

    private val adapter by lazy {
        LiveGuardEarningsAdapter()
    }

    private var viewDataAdapterObserver:RecyclerDataAdapterObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts here, not in onViewCreated, so it runs once per fragment instance and
        // not again each time the view is rebuilt.
        requestDispatch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_guard_earning_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        // loading maps room numbers to states, and only this room's entry changes the spinner. If
        // the map is null or has no entry for this room, the spinner stays as it is.
        guardViewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                val state = it[roomNo]
                if (state != null) {
                    log("notifyStateInvalidate ui ${state.name} ${state.isRefreshing} ")
                    view.findViewById<RefreshLayout>(R.id.refreshLayout).isRefreshing = state.isRefreshing
                }
            }
        }

        guardViewModel.memberList(roomNo).observe(viewLifecycleOwner){
            adapter.submitList(it)
        }

        roomViewModel.roomStates.observe(viewLifecycleOwner){
            // dismissAllowingStateLoss lets the dialog close even if the live-end update arrives
            // after the activity's state has been saved.
            if(it?.get(roomNo) == RoomState.LIVE_END){
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initialViews() {
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        // The observer wraps this RecyclerView, and it is registered on the adapter further down.
        // It is unregistered in onDestroyView because the adapter outlives the view.
        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)

        val refreshLayout: RefreshLayout = requireView().findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            requestDispatch()
        }

        recyclerView.apply {
            clipToPadding = true
            layoutManager = LinearLayoutManager(context)

            itemAnimator = null
            adapter = this@LiveGuardEarningsDialogFragment.adapter
        }
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        adapter.listener = { action, any ->
            handleAdapterListener(action, any)
        }
    }

    private fun handleAdapterListener(action: String, any: Any?) {
        when (action) {
            "adapter_item_clicked" -> {
                // a click payload of 0 asks to collect the guard bonus
                val receive = (any as? Int)?.let{
                    // A payload of 0 gives true. Any other Int, a null, or a non-Int payload gives
                    // false, and then nothing is requested.
                    it == 0
                }?:false
                if(receive){
                    context?.let {
                        // If errcode is 0, a success toast is shown and the list is fetched again
                        // so it reflects the collected bonus. Any other code shows the server's
                        // msg instead.
                        guardViewModel.receiveGuardDiamondBonus(it,this) { apiResult ->
                            if (apiResult.errcode == 0) {
                                showToast(getString(R.string.txt_guard_income_receive_success))
                                requestDispatch()
                            } else {
                                showToast(apiResult.msg)
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onDestroyView() {
        // The lazy adapter is a fragment field that lives longer than the view. Detaching the
        // adapter, listener, observer and refresh callback here stops it from holding on to the
        // destroyed views.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        adapter.listener = null
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(null)
        super.onDestroyView()
    }

    private fun requestDispatch() {
        guardViewModel.reqMemberList(true, roomNo)
    }
}
