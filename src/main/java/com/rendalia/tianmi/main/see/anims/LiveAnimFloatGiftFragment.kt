/*
 * Shows the floating gift list for one page of a live-room pager, fed by IM channel messages. The
 * fragment watches LiveViewModel.currentItem and registers its IM handler only while its own
 * position is the current page, showing the decor container then and hiding it otherwise. Each
 * gift event is rebuilt as an IMRespDataInfo entry and added to FloatGiftAdapter on the UI thread.
 * LiveRoomViewModel.roomDetails supplies the room info that names the receiver of regular gifts.
 * onDestroyView unregisters the handler and releases the adapter and FloatGiftAnimHelper.
 */
package com.rendalia.tianmi.main.see.anims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.runOnUIThread
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator

class LiveAnimFloatGiftFragment : PureBaseFragment() {

    companion object {
        /**
         * The lazy fields below read these values back under the same keys, so the keys here and
         * there must match.
         */
        fun newInstance(
            position: Int,
            roomNo: Int,
            roomType: Int
        ): LiveAnimFloatGiftFragment {
            return LiveAnimFloatGiftFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putInt("room_no", roomNo)
                    putInt("room_type", roomType)
                }
            }
        }
    }

    private val logger by lazy { Logger(javaClass.simpleName) }

    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }
    private val roomViewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }
    /**
     * The !! only throws when the fragment has no arguments; a missing key reads as 0.
     */
    private val selfPosition: Int by lazy { arguments?.getInt("position")!! }
    internal val roomNo: Int by lazy { arguments?.getInt("room_no")!! }//房间号
    private val roomType: Int by lazy { arguments?.getInt("room_type")!! }//房间类型

    /**
     * Latest details for roomNo, set by the roomDetails observer; while it is null, onSendGift
     * drops every gift.
     */
    internal var videoRoomInfo: LiveItemBean? = null

    internal val adapter: FloatGiftAdapter by lazy { FloatGiftAdapter() }

    private var pageFocus = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_live_anim_float_gift,
            container, false
        )
    }

    /**
     * Lazy so the same listener instance is passed to every register and unregister call.
     */
    private val imHandler by lazy {
        object : IMReceiveMessageListenerAdapter() {
            //音浪房收到礼物
            override fun onAudioGiftSent(data: IMRespDataInfo) {
                // One entry is added per receiver, all with the same giver and gift; a gift sent
                // to three members adds three entries.
                val audioGiftSentInfo = data.audioGiftSentInfo ?: return
                runOnUIThread {
                    // Messages for other rooms are dropped; the check runs on the UI thread.
                    if (roomNo != audioGiftSentInfo.roomNo) {
                        return@runOnUIThread
                    }
                    audioGiftSentInfo.receiveMemberListInfo.forEach {
                        adapter.add(
                            IMRespDataInfo(
                                user = audioGiftSentInfo.giveMemberInfo,
                                giftReceivedUser = it,
                                gift = audioGiftSentInfo.giftInfoCliDto
                            )
                        )
                    }
                }
            }

            /**
             * Regular gift messages carry no receiver, so the room owner's nickname from
             * videoRoomInfo is used as the receiver.
             */
            override fun onSendGift(data: IMRespDataInfo) {
                val gift = data.gift ?: return
                val user = data.user ?: return
                runOnUIThread {
                    val info = videoRoomInfo ?: return@runOnUIThread
                    adapter.add(
                        IMRespDataInfo(
                            user = user,
                            giftReceivedUser = IMRespUserInfo(nickName = info.roomOwnerNickName),
                            gift = gift
                        )
                    )
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        requireView().findViewById<FloatGiftRecyclerView>(R.id.floatGifts).apply {
            // reverseLayout is true, so items are laid out from the bottom of the list upward.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
            itemAnimator = FadeInLeftAnimator()
            adapter = this@LiveAnimFloatGiftFragment.adapter
            isEnabled = false
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Room types 0 and 1 both get a 300dp bottom margin and are pinned to the bottom via
            // verticalBias 1; any other type keeps the layout's own params.
            if (roomType == 1) {
                params.bottomMargin = dpToPx(300)
                if (params is ConstraintLayout.LayoutParams) {
                    params.verticalBias = 1f
                }
            } else if (roomType == 0) {
                params.bottomMargin = dpToPx(300)
                if (params is ConstraintLayout.LayoutParams) {
                    params.verticalBias = 1f
                }
            }
            // Reassigning layoutParams makes the view apply the changed margin and bias.
            layoutParams = params
        }

        viewModel.currentItem.observe(viewLifecycleOwner) {
            // A null currentItem counts as not focused.
            pageFocus = (it != null && it == selfPosition)
            if (it != null && it == selfPosition) {
                // Only the page matching currentItem listens, so only the visible page adds gifts;
                // losing focus unregisters the same handler.
                RongIMManager.registerChannelListener(imHandler)
                requireView().findViewById<ConstraintLayout>(R.id.animationFloatGiftDecor).visibility = View.VISIBLE
            } else {
                RongIMManager.unregisterChannelListener(imHandler)
                requireView().findViewById<ConstraintLayout>(R.id.animationFloatGiftDecor).visibility = View.GONE
            }
        }

        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            // Only an entry for this room's number updates videoRoomInfo; a null map or missing
            // key keeps the previous value.
            it?.get(roomNo)?.let { info ->
                videoRoomInfo = info
            }
        }

    }

    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        // The currentItem observer stops with the view, so the handler is unregistered here in
        // case this page still had focus.
        RongIMManager.unregisterChannelListener(imHandler)
        adapter.release()
        FloatGiftAnimHelper.release()
        super.onDestroyView()
    }
}
