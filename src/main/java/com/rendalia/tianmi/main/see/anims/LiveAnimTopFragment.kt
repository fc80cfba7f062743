/*
 * Shows lucky red bags for one live-room page inside a pager, but only while that page is the
 * current item. The activity-scoped LiveViewModel's currentItem sets focus: when the page gains
 * focus, the IM listener is registered and the decor shown; when it loses focus, the listener is
 * removed, the decor hidden and the lucky layout released. Lucky IM messages are appended to
 * LiveAnimViewModel under this room number, and its luckyRedBag map is then rendered for this
 * room. A click either drops an expired bag or requests a grab, whose result opens
 * LiveLuckyResultDialog and updates the balance.
 */
package com.rendalia.tianmi.main.see.anims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.treasure.GrabRedBagBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.BalanceOperation
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.LiveAnimViewModel
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.log
import kotlinx.android.synthetic.main.fragment_live_anim_top.*
import kotlinx.android.synthetic.main.fragment_live_anim_top.view.*

/**
 * 直播间动画顶层，展示幸运红包
 */
class LiveAnimTopFragment : PureBaseFragment() {

    private val logger by lazy { Logger(javaClass.simpleName) }

    // Activity-scoped, so every page fragment in the same activity reads the same currentItem.
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )
            .get(LiveViewModel::class.java)
    }

    // Also activity-scoped; lucky bags are stored and read per room number, so pages sharing it
    // don't mix rooms.
    internal val animationViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(LiveAnimViewModel::class.java)
    }

    // The non-null assertion throws only when arguments are absent; a missing key silently yields
    // 0 from getInt, so build instances through newInstance.
    internal val roomNo: Int by lazy { arguments?.getInt("room_no")!! }

    private val roomId: Int by lazy { arguments?.getInt("room_id")!! }

    private val roomOwnerId: Int by lazy { arguments?.getInt("room_owner_id")!! }

    private val selfPosition: Int by lazy { arguments?.getInt("position")!! }

    // Stays false until currentItem first emits, so lucky bag updates before that are not
    // rendered.
    private var pageFocus: Boolean = false

    companion object {
        /**
         * position is compared with LiveViewModel.currentItem to decide whether this page has
         * focus.
         */
        fun newInstance(position: Int, roomNo: Int, roomId: Int, roomOwnerId: Int): LiveAnimTopFragment {
            return LiveAnimTopFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putInt("room_no", roomNo)
                    putInt("room_id", roomId)
                    putInt("room_owner_id", roomOwnerId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_anim_top, container, false)

    // Lazy so that register and unregister always receive the same listener instance.
    private val imHandler by lazy {
        object : IMReceiveMessageListenerAdapter() {

            /**
             * Messages without a lucky payload are ignored.
             */
            override fun onLuckyMessage(data: IMRespDataInfo) {
                data.lucky?.let {
                    animationViewModel.appendLuckyRedBag(roomNo, it)
                }
            }
        }
    }

    // Status 0 shows the dialog with value 0, which renders the sorry state. Status 1 records
    // success, shows redBagGold and adds it to the balance. Any other status shows nothing, and a
    // detached fragment returns early.
    internal fun handleLuckyGrabRedBagResult(result: GrabRedBagBean) {
        val context = context ?: return
        if (result.status == 0) {
            LiveLuckyResultDialog.Builder(context)
                .setValue(0)
                .show()
        } else if (result.status == 1) {
            analytics("GrabRedPacSuc")
            LiveLuckyResultDialog.Builder(context)
                .setValue(result.redBagGold)
                .show()
            AppUserViewModel.get().updateBalance(BalanceOperation.CHANGE, result.redBagGold)
        }
    }

    // Mirrors the off-focus branch of the currentItem observer, covering a view destroyed while it
    // still had focus.
    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        RongIMManager.unregisterChannelListener(imHandler)
        view?.layLucky!!.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        // With selfPosition 2, a currentItem of 3 unregisters, hides and releases, while a
        // currentItem of 2 registers and shows the decor.
        viewModel.currentItem.observe(viewLifecycleOwner) {
            if (it != selfPosition) {
                RongIMManager.unregisterChannelListener(imHandler)
                animationTopDecor.isVisible = false
                view.layLucky.release()
            } else {
                RongIMManager.registerChannelListener(imHandler)
                animationTopDecor.isVisible = true
            }

            // Updated after the branch, so the next luckyRedBag emission sees the new focus.
            pageFocus = it == selfPosition
        }
        // A null map, or no list for roomNo, leaves the layout as it is.
        animationViewModel.luckyRedBag.observe(viewLifecycleOwner) {
            if (pageFocus && it != null) {
                val list = it[roomNo]
                if (list != null) {
                    // An expired bag is always removed, and a failed one first shows the sorry
                    // dialog. An active, unexpired bag triggers a grab request by id. A bag that
                    // is neither only gets analytics and a log.
                    view.layLucky.display(list) { lucky, suc ->
                        analytics("GrabRedPacClickCount")
                        log("layLucky click $suc ${lucky.expired} ${lucky.active} $list")
                        if (lucky.expired) {
                            if (!suc) {
                                // All fields are zero, so handleLuckyGrabRedBagResult takes the
                                // status 0 path.
                                handleLuckyGrabRedBagResult(GrabRedBagBean(0, 0, 0))
                            }
                            animationViewModel.removeLuckyRedBag(roomNo, lucky)
                        } else if (lucky.active) {
                            // The bag is removed only once the grab result arrives, so it stays on
                            // screen while the request is pending.
                            animationViewModel.reqRoomGrabRedBag(
                                this@LiveAnimTopFragment,
                                roomNo,
                                lucky.id
                            ) { grabRedBagBean ->
                                handleLuckyGrabRedBagResult(grabRedBagBean)
                                animationViewModel.removeLuckyRedBag(
                                    roomNo,
                                    lucky
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
