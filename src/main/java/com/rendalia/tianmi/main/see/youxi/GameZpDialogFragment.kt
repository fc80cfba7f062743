/*
 * Runs a prize-wheel dialog with eight gift slots. Reward data comes from an activity-scoped
 * LiveGameVM and fills each slot's image and total price. Tapping go asks the view model for a
 * draw, and the outcome returns as EventBus events. PlayAnimationEvent starts the DrawHandler
 * highlight and stores the result text, ShowDrawResultEvent opens ResultDialogFragment with it,
 * and RestoreViewEvent resets the wheel. Events are received only between onResume and onPause,
 * and the aimateGoing flag blocks another draw until one of the last two events arrives.
 */
package com.rendalia.tianmi.main.see.youxi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.game.GameRewardNameInfoDtoBean
import com.rendalia.tianmi.bean.studio.game.RewardsBeen
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameZpDialogFragment : PureBaseDialogFragment() {
    /**
     * If the fragment has no arguments bundle, the !! throws on first access; a bundle without the
     * key yields 0.
     */
    private val roomNo by lazy { arguments?.getInt(ROOM_NO)!! }
    /**
     * Set on a go tap and cleared only by the restore path or the result event, so taps made while
     * a draw is running are ignored.
     */
    private var aimateGoing = false

    /**
     * Scoped to the activity, so the reward data and draw requests are shared with other fragments
     * of the same activity.
     */
    private val gameViewModel by lazy { ViewModelProvider(requireActivity())[LiveGameVM::class.java] }
    /**
     * The slot layouts are captured once, when the handler is first used.
     */
    private val drawHandler by lazy { DrawHandler(requireContext(), drawGiftList) }
    /**
     * Filled by PlayAnimationEvent and read when ShowDrawResultEvent opens the result dialog, so
     * that dialog shows the most recent play event's values.
     */
    private var rewardImgUrl: String = ""
    private var resultDetailMsg: String = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_game_zhuanpan, container, false)
    }

    override fun onResume() {
        super.onResume()
        // For sticky subscribers, registering here delivers any pending sticky RestoreViewEvent or
        // ShowDrawResultEvent right away.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        gameViewModel.gameRewardData.observe(viewLifecycleOwner) { data: RewardsBeen ->
            updateGiftListView(data.gameRewardNameInfoDto)
            requireView().findViewById<TextView>(R.id.tv_diamon_go).text =
                    data.drawConsumption.toString()
        }
        // Uses the same game value, 5, that the draw request sends.
        gameViewModel.reqRoomGameInfo(5)
    }

    private fun initialViews() {
        requireView().findViewById<View>(R.id.layout_gift_go).setOnClickCallback {
            analytics("turntable_go")
            if (!aimateGoing) {
                aimateGoing = true
                requireView().findViewById<ConstraintLayout>(R.id.layout_gift_go).background =
                        resources.getDrawable(R.mipmap.img_zhuanpan_go_pre, null)
                // The trailing lambda opens the wallet screen tagged "FROM_DAZHUANPAN"; the view
                // model decides when to call it.
                gameViewModel.reqDrawResult(this, 5, roomNo) {
                    WalletFunctionActivity.start(requireContext(), 0, "FROM_DAZHUANPAN")
                }
            }
        }

        requireView().findViewById<View>(R.id.btn_game_close).setOnClickCallback {
            analytics("turntable_gift_confirm")
            dismiss()
        }
    }

    /**
     * Undoes the pressed look of the go button and every slot highlight, and clears the draw
     * guard.
     */
    private fun restoreZpDialogView() {
        requireView().findViewById<ConstraintLayout>(R.id.layout_gift_go).background =
                requireContext().resources.getDrawable(
                    com.rendalia.tianmi.R.mipmap.img_zhuanpan_go_normal, null
                )

        aimateGoing = false
        drawGiftList.forEach {
            it.background = requireContext().resources.getDrawable(
                com.rendalia.tianmi.R.drawable.shape_9cfefffe_15, null
            )
        }
    }

    private fun updateGiftListView(rewardGiftList: List<GameRewardNameInfoDtoBean>?) {
        // A null list leaves the slots as they are.
        if (rewardGiftList == null) return

        try {
            for (giftBean in rewardGiftList) {
                // position picks the slot index, 0 to 7; the view lists are rebuilt on each pass
                // of the loop.
                getGiftImgList()[giftBean.position].loadThumbnails(giftBean.rewardurl, dpToPx(50))
                // The label shows the total value, e.g. price 10 and count 3 display "30".
                getGiftPriceTvList()[giftBean.position].text =
                        (giftBean.rewardPrice * giftBean.rewardCount).toString()
            }
        } catch (indexE: IndexOutOfBoundsException) {
            indexE.printStackTrace()
        }
    }

    /**
     *
     * 开始播放礼物滚动动画
     * @param positon 中奖礼物
     */
    private fun startDrawAnimation(positon: Int) {
        // The highlight cycle starts first, and the winning slot is handed over 2000 ms later, so
        // the wheel visibly spins before it settles.
        drawHandler.initPosition()
        drawHandler.sendEmptyMessage(DrawHandler.LIGHT_BACKGROUND_SPEED_NORMAL)

        drawHandler.postDelayed({
            drawHandler.setSelectedPosition(positon)
        }, 2000)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayAnimationEvent) {
        startDrawAnimation(event.data.position)
        rewardImgUrl = event.data.imgUrl
        resultDetailMsg = event.data.resultDetail
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(restoreEvent: RestoreViewEvent) {
        aimateGoing = false
        restoreZpDialogView()
        // Removing the sticky event stops it from being delivered again on the next resume.
        EventBus.getDefault().removeStickyEvent(restoreEvent)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ShowDrawResultEvent) {
        analytics("turntable_gift_confirm")
        requireView().findViewById<ConstraintLayout>(R.id.layout_gift_go).background =
                resources.getDrawable(R.mipmap.img_zhuanpan_go_normal, null)
        aimateGoing = false
        // Uses the image and detail stored by the last PlayAnimationEvent; both are empty if none
        // arrived.
        ResultDialogFragment.newInstance(rewardImgUrl, resultDetailMsg)
                .show(childFragmentManager)

        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onDestroyView() {
        requireView().findViewById<ConstraintLayout>(R.id.layout_gift_go).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.btn_game_close).setOnClickListener(null)
        // Clears pending highlight messages and the delayed setSelectedPosition, so none run after
        // the view is gone.
        drawHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * List order matches the reward position index used in updateGiftListView.
     */
    private fun getGiftImgList(): List<ImageView> {
        return listOf(
                requireView().findViewById(R.id.img_gift_0),
                requireView().findViewById(R.id.img_gift_1),
                requireView().findViewById(R.id.img_gift_2),
                requireView().findViewById(R.id.img_gift_3),
                requireView().findViewById(R.id.img_gift_4),
                requireView().findViewById(R.id.img_gift_5),
                requireView().findViewById(R.id.img_gift_6),
                requireView().findViewById(R.id.img_gift_7)
        )
    }

    private fun getGiftPriceTvList(): List<TextView> {
        return listOf(
                requireView().findViewById(R.id.tv_diamon_0),
                requireView().findViewById(R.id.tv_diamon_1),
                requireView().findViewById(R.id.tv_diamon_2),
                requireView().findViewById(R.id.tv_diamon_3),
                requireView().findViewById(R.id.tv_diamon_4),
                requireView().findViewById(R.id.tv_diamon_5),
                requireView().findViewById(R.id.tv_diamon_6),
                requireView().findViewById(R.id.tv_diamon_7)
        )
    }

    /**
     * A getter, so each read looks up the current view's slot layouts again.
     */
    private val drawGiftList: List<ConstraintLayout>
        get() = listOf(
                requireView().findViewById(R.id.layout_gift_0),
                requireView().findViewById(R.id.layout_gift_1),
                requireView().findViewById(R.id.layout_gift_2),
                requireView().findViewById(R.id.layout_gift_3),
                requireView().findViewById(R.id.layout_gift_4),
                requireView().findViewById(R.id.layout_gift_5),
                requireView().findViewById(R.id.layout_gift_6),
                requireView().findViewById(R.id.layout_gift_7)
        )

    companion object {
        private const val ROOM_NO = "room_no"

        // Logs the "turntable" analytics event each time a dialog is created.
        fun newInstance(roomNo: Int): GameZpDialogFragment {
            analytics("turntable")
            val fragment = GameZpDialogFragment()
            val args = Bundle().apply {
                putInt(ROOM_NO, roomNo)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
