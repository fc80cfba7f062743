/*
 * Shows a bottom-anchored, nearly full-height dialog that hosts a game view and its menu, rank,
 * daily-result and prize-result popups. newInstance stores sourceType and targetId in the
 * arguments, and onViewCreated hands them to the game view. The view's requesting and animating
 * LiveData are copied into two fields. Those fields decide whether the back key or a tap outside
 * the content may close the dialog. Prize results are fetched on open and again on each
 * "commonRoom:openPrize" IM message, and the dialog also closes once a live room it has seen goes
 * away.
 */
package com.rendalia.tianmi.main.game.zp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.databinding.ActivityGameZpBinding
import com.rendalia.tianmi.main.game.DayGrandPrizeDialog
import com.rendalia.tianmi.main.game.GameController
import com.rendalia.tianmi.main.game.GamePrizeResultDialog
import com.rendalia.tianmi.main.game.GameWeekDialog
import com.rendalia.tianmi.main.game.zp.widgets.ZPMorePopupWindow
import com.rendalia.tianmi.main.live.LiveController
import com.rendalia.tianmi.sdk.rong.msg.IMMessageHelper
import com.rendalia.tianmi.tools.Util.Companion.dpToPx
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class GameZPDialogFragment : PureBaseDialogFragment() {

    private var innerBinding: ActivityGameZpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because innerBinding is cleared there and
     * the !! then throws.
     */
    private val binding get() = innerBinding!!
    /**
     * Read once, on first use. A missing key gives 0, but null arguments throw, so the fragment
     * relies on being built through newInstance.
     */
    private val sourceType by lazy { arguments?.getInt(SOURCE_TYPE, 0)!! }
    private val targetId by lazy { arguments?.getInt(TARGET_ID, 0)!! }

    /**
     * Nothing here changes it from false, so isCancelable stays false and the key listener below
     * decides what the back key does.
     */
    private var cancelable = false

    fun getCancelable(): Boolean = cancelable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that already exists instead of inflating a second one.
        innerBinding = innerBinding ?: ActivityGameZpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back key closes the dialog unless onBackPressed holds it (a draw in progress).
        isCancelable = getCancelable()
        // Consumes every back event, both down and up, but dismisses only on ACTION_UP so one
        // press acts once.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode != android.view.KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
            if (event.action == android.view.KeyEvent.ACTION_UP && !onBackPressed()) dismissAllowingStateLoss()
            true
        }
        binding.root.setOnClickCallback {
            // A tap on the root outside the content closes the dialog only when no request is
            // pending and no animation is running.
            if (isRequesting == null && isAnimating != true) dismissAllowingStateLoss()
        }
        // This empty handler catches taps inside the content so they never reach the root's close
        // handler.
        binding.zpContent.setOnClickCallback { /* 点击无事件 */ }

        binding.more.setOnClickCallback {
            ZPMorePopupWindow.Builder(it.context)
                .setRuleUrl(binding.gameView.getActivityRuleUrl())
                .show(it)
        }

        binding.rank.setOnClickCallback {
            GameWeekDialog(it.context).show()
        }
        binding.todayResult.setOnClickCallback {
            DayGrandPrizeDialog(it.context).show()
        }

        binding.gameView.setParameter(sourceType, targetId)
        binding.gameView.apply {
            setupResultView(binding.layRewardResult)
            setupTipView(binding.tipView)
            // If getManager() returns null, both fields stay null, which allows closing.
            getManager()?.requesting?.observe(viewLifecycleOwner) { isRequesting = it }
            getManager()?.animating?.observe(viewLifecycleOwner) { isAnimating = it }
        }

        GameController.gamePrizeResult()
        // A bean with status 0 is ignored. Any other status shows once, and the value is then
        // reset to null so a re-observe does not show it again.
        GameController.gamePrizeResultBeanData.observe(viewLifecycleOwner) { gamePrizeResultBean ->
            if (gamePrizeResultBean != null && gamePrizeResultBean.status != 0) {
                GamePrizeResultDialog(binding.root.context).show(gamePrizeResultBean)
                GameController.gamePrizeResultBeanData.value = null
            }
        }
        IMMessageHelper.registerMsgReceiver(messageReceivedListener)
        listenLive()
    }

    private var living: Boolean = false

    /**
     * The listener returns Unit explicitly to fit the receiver's function type.
     */
    private val messageReceivedListener = { type: String, _: String ->
        if (type == "commonRoom:openPrize") {
            GameController.gamePrizeResult()
        }
        Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration made in onViewCreated, so a recreated view does not leave an
        // old listener behind.
        IMMessageHelper.unRegisterMsgReceiver(messageReceivedListener)
        innerBinding = null
    }

    override fun setWindow(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        win.decorView.setPadding(0, 0, 0, 0)
        win.attributes = win.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is the screen height converted to pixels, plus the status bar, minus 1dp. For
            // example, with screenHeightDp 800 it is 800dp in pixels plus the status bar height,
            // less 1dp.
            height = resources.configuration.screenHeightDp.dpToPx() + ViewUtil.getStatusBarHeight() - 1.dpToPx()
        }
        win.setGravity(Gravity.BOTTOM)
    }

    fun onBackPressed(): Boolean {
        // Any non-null isRequesting, even 0, or isAnimating true counts as a draw in progress and
        // holds the dialog open.
        return isRequesting != null || isAnimating == true
    }

    /**
     * Both fields stay null until the game view's LiveData first reports a value.
     */
    private var isRequesting: Int? = null
    private var isAnimating: Boolean? = null

    // 进入过直播间后，直播间信息清空时关闭弹窗
    private fun listenLive() {
        // Observes with the fragment's own lifecycle rather than viewLifecycleOwner. A null room
        // before any room has been seen does nothing.
        LiveController.roomInfo.observe(this) {
            if (it != null) living = true
            else if (living) dismissAllowingStateLoss()
        }
    }

    companion object {

        const val SOURCE_TYPE = "sourceType"
        const val TARGET_ID = "targetId"

        /**
         * Builds the fragment with both ids stored in its arguments, where the lazy fields later
         * read them.
         */
        fun newInstance(sourceType: Int, targetId: Int): GameZPDialogFragment {
            return GameZPDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(SOURCE_TYPE, sourceType)
                    putInt(TARGET_ID, targetId)
                }
            }
        }
    }
}
