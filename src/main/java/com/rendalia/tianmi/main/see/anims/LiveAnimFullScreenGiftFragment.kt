/*
 * Plays full-screen SVGA gift animations for one live-room page inside a paged host, and fills the
 * per-room animation queue from IM gift messages. The page watches the activity-wide current page
 * index: when it is the focused page it registers its IM listener and shows its decor, and
 * otherwise it unregisters the listener and hides the decor. Gifts with giftType 1 are appended to
 * the shared animation view model under this room number. When that queue is republished, the
 * focused page plays the head entry and then passes it to removeAnimFullScreenGift when it
 * finishes or fails. The animating flag stops a second play from starting while one is running.
 */
package com.rendalia.tianmi.main.see.anims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.LiveAnimViewModel
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.voice.msg.LiveChatViewModel
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.log
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

class LiveAnimFullScreenGiftFragment : PureBaseFragment() {

    private val logger by lazy {
        Logger(javaClass.simpleName)
    }

    private var liveRoomInfo: LiveItemBean? = null

    /**
     * True only while the host's current page equals selfPosition. It gates playback so that pages
     * out of view never start animations.
     */
    private var pageFocus = false

    /**
     * Every view model here comes from the activity's provider, so all pages share one instance,
     * and per-room data is picked out by roomNo.
     */
    private val chatViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveChatViewModel::class.java)
    }

    private val animationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveAnimViewModel::class.java)
    }

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }

    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    /**
     * getInt returns 0 for a missing key, and the !! throws only when no arguments bundle is set
     * at all, so create this fragment through newInstance.
     */
    private val roomNo by lazy {
        arguments?.getInt("room_no")!!
    }

    private val selfPosition by lazy {
        arguments?.getInt("position")!!
    }

    /**
     * Resolved through requireView, so the first use must come after the view exists. The fade
     * loop below walks this array.
     */
    private val animationViews by lazy {
        arrayOf(
            requireView().findViewById<SVGAImageView>(R.id.fullScreenEffect),
        )
    }

    companion object {
        fun newInstance(
            position: Int,
            roomNo: Int,
        ) = LiveAnimFullScreenGiftFragment().also {
            it.arguments = Bundle().apply {
                putInt("position", position)
                putInt("room_no", roomNo)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_live_anim_full_screen, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")

        // Focus changes drive IM registration, so only the visible page queues incoming gifts for
        // this room.
        viewModel.currentItem.observe(viewLifecycleOwner) {
            pageFocus = it == selfPosition
            if (it == selfPosition) {
                RongIMManager.registerChannelListener(imHandler)
                requireView().findViewById<ConstraintLayout>(R.id.animationFullScreenDecor).visibility = View.VISIBLE
            } else {
                RongIMManager.unregisterChannelListener(imHandler)
                requireView().findViewById<ConstraintLayout>(R.id.animationFullScreenDecor).visibility = View.GONE
            }
        }
        // A null map, or a map without this room, leaves the last cached liveRoomInfo in place.
        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                it[roomNo]?.let {
                    liveRoomInfo = it
                }
            }
        }
        // Fades the effect view out while the chat input is open and back in when it closes. The
        // animation queue is not changed.
        chatViewModel.inputting.observe(viewLifecycleOwner) { inputting ->
            animationViews.forEach {
                it.animate().alpha(
                    if (inputting) {
                        0f
                    } else {
                        1f
                    },
                ).start()
            }
        }
        // Only the head of this room's list is considered. For example, with [A, B] queued, the
        // first emission plays A, and later emissions return early at the animating check until A
        // completes. Types other than "gift" are ignored.
        animationViewModel.animObjs.observe(viewLifecycleOwner) {
            if (pageFocus) {
                it?.get(roomNo)?.firstOrNull()?.let {
                    logger.i("animObjs ui play $it")
                    when (it.type) {
                        "gift" -> {
                            // The gift entry's extra must be a GiftListBean, or the !! throws.
                            val data = (it.extra as? GiftListBean)!!
                            display(data) {
                                animationViewModel.removeAnimFullScreenGift(
                                    roomNo = roomNo,
                                    data = data,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private var animating = false

    private fun display(
        data: GiftListBean,
        completedCallback: () -> Unit,
    ) {
        // Drops the request while an animation runs. The entry stays queued and is offered again
        // on a later emission.
        if (animating) {
            return
        }
        val url = data.srcUrl
        // A gift with no source URL is treated as finished, so it is removed from the queue and
        // the gifts behind it can play.
        if (url.isNullOrEmpty()) {
            completedCallback()
            return
        }
        animating = true
        log("SVGAParser url==$url")
        // Decoding is asynchronous. onNext loads and starts the effect, and onError clears the
        // flag and completes, so a failed gift does not block the queue. The subscription is bound
        // to the effect view's lifecycle.
        SVGAHelper
            .decodeFromURL(url)
            .subscribe(
                object : ObserverAdapter<SVGAVideoEntity>() {
                    override fun onNext(videoItem: SVGAVideoEntity) {
                        logger.i("SVGAParser display onComplete()")
                        view?.findViewById<SVGAImageView>(R.id.fullScreenEffect)?.setVideoItem(videoItem)
                        view?.findViewById<SVGAImageView>(R.id.fullScreenEffect)?.startAnimation()
                    }

                    override fun onError(e: Throwable) {
                        logger.i("SVGAParser display onError()")
                        animating = false
                        completedCallback()
                    }
                }.also {
                    it.bindLifecycle(
                        requireView().findViewById<android.view.View>(R.id.fullScreenEffect),
                    )
                },
            )

        // The callback is set right away, before decoding ends. onFinished is the completion path
        // for a successful play.
        requireView().findViewById<SVGAImageView>(R.id.fullScreenEffect).apply {
            callback = object : SVGACallback {
                // Clears the flag before the callback runs, so that if the completed entry's
                // removal republishes the queue, the next entry is not blocked.
                override fun onFinished() {
                    logger.i("SVGAParser SVGACallback onFinished()")
                    animating = false
                    completedCallback()
                }

                override fun onPause() {
                    logger.i("SVGAParser SVGACallback onPause()")
                }

                override fun onRepeat() {
                    logger.i("SVGAParser SVGACallback onRepeat()")
                }

                override fun onStep(
                    frame: Int,
                    percentage: Double,
                ) {
                    logger.i("SVGAParser SVGACallback onStep() frame $frame percentage $percentage")
                }
            }
        }
    }

    private val imHandler by lazy {
        object : IMReceiveMessageListenerAdapter() {
            override fun onAudioGiftSent(data: IMRespDataInfo) {
                data.audioGiftSentInfo?.let { info ->
                    if (roomNo == info.roomNo) {
                        // Only gifts whose giftType is 1 are queued for this effect.
                        if (info.giftInfoCliDto.giftType == 1) {
                            // one full-screen animation per receiving member
                            animationViewModel.appendAnimFullScreenGift(
                                roomNo = roomNo,
                                gifts = (0 until info.receiveMemberListInfo.size).map {
                                    info.giftInfoCliDto.copy()
                                },
                            )
                        }
                    }
                }
            }

            /**
             * A direct gift message queues at most one entry, and a message without a gift is
             * ignored.
             */
            override fun onSendGift(data: IMRespDataInfo) {
                val gift = data.gift ?: return
                if (gift.giftType == 1) {
                    animationViewModel.appendAnimFullScreenGift(
                        roomNo = roomNo,
                        gifts = listOf(gift),
                    )
                }
            }
        }
    }

    /**
     * Stops any running effect and detaches its callback so that onFinished cannot run completion
     * against a destroyed view. Resets animating so the next view can play, and unregisters the
     * listener even if focus never moved away.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        if (requireView().findViewById<SVGAImageView>(R.id.fullScreenEffect).isAnimating) {
            requireView().findViewById<SVGAImageView>(R.id.fullScreenEffect).stopAnimation()
        }
        requireView().findViewById<SVGAImageView>(R.id.fullScreenEffect).callback = null
        animating = false
        RongIMManager.unregisterChannelListener(imHandler)
        super.onDestroyView()
    }
}
