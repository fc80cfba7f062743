/*
 * Shows a floating barrage list for one page position, and subscribes to the IM channel only while
 * the shared view model's current item equals that position. Incoming messages reach the list
 * through imHandler, which is built with this fragment. The list is configured in onViewCreated
 * before the current-item observer can register the handler. onDestroyView unregisters the handler
 * and releases the adapter and the gift-animation helper, so no listener outlives the view.
 */
package com.rendalia.tianmi.main.see.anims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.tools.logger.Logger
import kotlinx.android.synthetic.main.fragment_live_anim_float_barrage.*

class LiveAnimBarrageFragment : PureBaseFragment() {
    companion object {
        /**
         * The argument keys written here must match the ones read back by the lazy properties
         * below.
         */
        fun newInstance(position: Int, roomNo: Int, roomOwnerId: Int, selfRole: Int) =
            LiveAnimBarrageFragment().also {
                it.arguments = Bundle().apply {
                    putInt("position", position)
                    putInt("self_role", selfRole)
                    putInt("room_no", roomNo)
                    putInt("room_owner_id", roomOwnerId)
                }
            }
    }

    internal val globalStationTag: String? by lazy {
        AppConfigs.get().roomStationBroadcast
    }

    var roomFbName: String? = null
    internal val logger: Logger by lazy { Logger(javaClass.simpleName) }
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }

    private val roomViewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    // getInt returns 0 for a missing key, so the non-null assertion fails only when no arguments
    // Bundle was set.
    internal val roomNo by lazy { arguments?.getInt("room_no")!! }
    internal val selfRole by lazy { arguments?.getInt("self_role")!! }
    internal val roomOwnerId by lazy { arguments?.getInt("room_owner_id")!! }
    private val selfPosition by lazy { arguments?.getInt("position")!! }
    // Written only by the current-item observer; it is true exactly while this fragment's position
    // is the current item.
    private var pageFocus = false
    internal val adapter by lazy { FloatBarrageAdapter() }
    // Lazy, so the same instance is registered and unregistered; unregistering a different object
    // would leave the first one subscribed.
    private val imHandler by lazy { LiveAnimBarrageFragmentImHandlerClosure2x1(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_live_anim_float_barrage,
        container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        floatBarrages.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(LiveAnimBarrageFragmentOnViewCreatedClosure())
            it.itemAnimator = null
            it.adapter = adapter
            it.isEnabled = false
        }

        // Only the page currently shown listens to IM messages and shows the barrage layer
        viewModel.currentItem.observe(viewLifecycleOwner) {
            // For example, with selfPosition 2, a current item of 2 sets focus, registers the
            // handler and shows the layer, while 3 or null clears it and hides the layer.
            pageFocus = it != null && it == selfPosition
            if (it == null || it != selfPosition) {
                RongIMManager.unregisterChannelListener(imHandler)
                animationFloatBarrageDecor.visibility = View.GONE
            } else {
                RongIMManager.registerChannelListener(imHandler)
                animationFloatBarrageDecor.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        // The handler is unregistered again here, because a view destroyed while focused would
        // otherwise keep a listener that holds this fragment.
        RongIMManager.unregisterChannelListener(imHandler)
        adapter.release()
        FloatGiftAnimHelper.release()
        super.onDestroyView()
    }
}
