/*
 * Shows a non-cancelable, centered dialog to a player knocked out of a turntable round. It either
 * offers a paid revival or announces the elimination, and closes itself after a countdown. Room
 * data comes from an activity-scoped TurnTableViewModel, and each emission for this room goes
 * through setData. setData switches between the revive and loser layouts and restarts a one-second
 * interval timer. Tapping the revive button asks the view model to revive the player; on success,
 * the returned data is sent as an encrypted channel message. A TurnTableReLiveEvent received while
 * resumed closes the dialog, and onDestroyView removes the loser from the view model unless that
 * event arrived.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.turntable.TurnTableReLiveEvent
import com.rendalia.tianmi.main.see.turntable.presenter.TurnTableViewModel
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TurnplateLoserDialogfragment : PureBaseDialogFragment() {

    companion object {
        private const val NOT_TOTAL_TIME = 3L   //不能复活开始计时时间
        private const val TOTAL_TIME = 5L   //能复活 开始计时时间
        private const val EXTRA_ROOMNO = "extra_roomNo"
        private const val EXTRA_TIME = "extra_time"
        private const val ONECE_TIME = 1000L

        /**
         * Packs the room number and countdown length into the arguments, so they survive fragment
         * recreation; both are read lazily below.
         */
        fun newInstance(roomNo: Int, time: Int): TurnplateLoserDialogfragment =
            TurnplateLoserDialogfragment().apply {
                arguments = bundleOf(
                    EXTRA_ROOMNO to roomNo,
                    EXTRA_TIME to time
                )
            }
    }

    /**
     * Set only by onEvent; while it stays false, onDestroyView removes this room's loser from the
     * view model.
     */
    private var isClickReLive: Boolean = false
    /**
     * Holds the current countdown subscription, which is disposed when a new one starts, on a
     * successful revival, on a relive event and in onDestroyView.
     */
    internal var timerTask: Disposable? = null
    /**
     * The !! throws if no arguments bundle was set, so create the fragment through newInstance; a
     * missing key would read as 0, as Bundle.getInt returns for absent ints.
     */
    internal val roomNo by lazy { arguments?.getInt(EXTRA_ROOMNO)!! }
    /**
     * Scoped to the hosting activity, so the turntable state is shared with anything else in that
     * activity that uses TurnTableViewModel.
     */
    private val turnTableViewModel by lazy { ViewModelProvider(requireActivity()).get(TurnTableViewModel::class.java) }
    private val loserTime by lazy { arguments?.getInt(EXTRA_TIME)!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_turntable_loser, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelation is turned off on the dialog and on the fragment, so outside taps and the
        // cancel path do not close it; only the dismissAllowingStateLoss calls below do.
        return Dialog(requireActivity(),if (hasShadow()) R.style.dialog2 else R.style.dialog_dim_false).also { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false

            dialog.window?.let {
                setWindow(it)
            }
        }
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        // Centers the window after the base class has set it up.
        win.setGravity(Gravity.CENTER)
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts only from resume to pause, so relive events posted while the dialog
        // is paused are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Installs the back-key filter defined near the bottom; the dialog already exists by
        // onViewCreated, so the listener can be attached here.
        dialog?.setOnKeyListener(onBackListener)

        initialViews()

        // Observed with the view lifecycle, so updates stop at onDestroyView; each emission with
        // an entry for this room re-runs setData, which restarts the countdown.
        turnTableViewModel.turntableNewB.observe(viewLifecycleOwner) {
            it[roomNo]?.let {
                setData(it)
            }
        }
    }

    private fun initialViews() {

        requireView().findViewById<View>(R.id.tvReliveSure).setOnClickCallback {
            // The callback branches on errcode: 0 means revived, 4005 leads to the wallet screen,
            // and any other code closes the dialog and shows the server message.
            turnTableViewModel.newTurntableGameAlive(roomNo) {
                when (it.errcode) {
                    0 -> {
                        IMSender.sendChannelEncryptedMessage(roomNo, it.data)
                        // Stops the countdown so the dialog is not closed automatically; it then
                        // stays open until the relive event or another dismissal.
                        timerTask?.dispose()
                        analytics("turntablenew_participants_resurrection", "是")
                    }

                    4005 -> {
                        analytics("turntablenew_participants_resurrection", "否")
                        showToast(R.string.txt_resurrection_loser)
                        // The activity check guards requireContext, which throws if the fragment
                        // has been detached by the time the response arrives.
                        if(activity!=null){
                            WalletFunctionActivity.start(requireContext(), 0, "FROM_TRANSLATE")
                        }
                    }
                    else -> {
                        dismissAllowingStateLoss()
                        showToast(it.msg)
                    }
                }
            }
        }
    }

    //能复活 同时 有价格 显示復活特殊分支
    fun setData(loserBeen: TurntableNewB) {
        // The layout is switched first, even when the method returns on the next line for lack of
        // a first player or revive price; in that case no new timer starts and any earlier one
        // keeps running.
        showOtherLoserUI(loserBeen)
        val price =
            loserBeen.players?.takeIf { it.isNotEmpty() }?.let { it[0] }?.revivePrice ?: return
        timerTask?.dispose()

        // The interval emits 0 at once and then 1, 2 and so on each second; every branch below
        // computes its remaining time from that tick value. The branch is chosen from the
        // loserBeen captured at this call.
        timerTask = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOnIO().observeOnMain().doOnNext {
                "$this interval setData onNext $it".log()
                "TurnplateLoserDialogfragment=倒计时=$it".log()

                // Three cases follow. Revivable with a positive price and the current user as the
                // first player updates the revive button; revivable otherwise, or not revivable,
                // updates the plain countdown text.
                if (loserBeen.returnAble == 1) {
                    if (price > 0 && TextUtils.equals(
                            loserBeen.players?.takeIf { it.isNotEmpty() }?.let { it[0] }?.memberId,
                            self().id.toString()
                        )
                    ) {
                        // Worked example: loserTime 5 gives remaining 4,3,2,1,0,-1,-2 for ticks 0..6,
                        // so the label shows 5s down to 1s, then 0s, and the dialog closes on the
                        // seventh tick. Any other loserTime counts down from loserTime instead.
                        val remaining = if (loserTime == TOTAL_TIME.toInt()) TOTAL_TIME.toInt() - 1 - it.toInt() else (loserTime - it.toInt())

                        // Closing fires only when remaining hits exactly -2; a loserTime below -2 would
                        // never match and the timer would run until the view is destroyed.
                        if (remaining == -2) {
                            dismissAllowingStateLoss()
                        } else { // 只有自己显示復活
                            // The view may already be gone when a tick arrives, so lookups go
                            // through the nullable view and simply skip the update.
                            view?.findViewById<TextView>(R.id.tvReliveSure)?.apply {
                                val span = Spanny()
                                span.append(
                                    getString(R.string.txt_can_resurgence),
                                    ForegroundColorSpan(getColor(R.color.white))
                                )
                                span.append(
                                    "（${remaining + 1}s)",
                                    ForegroundColorSpan(getColor(R.color.text_80ffffff))
                                )
                                text = span
                            }

                        }
                    } else {
                        // Same arithmetic as the revive branch: loserTime 8 gives remaining 8 at
                        // tick 0, shown as 9s, and the dialog closes at tick 10.
                        val remaining = if (loserTime == TOTAL_TIME.toInt()) TOTAL_TIME.toInt() - 1 - it.toInt() else (loserTime - it.toInt())
                        if (remaining == -2) {
                            dismissAllowingStateLoss()
                        } else {
                            view?.findViewById<TextView>(R.id.tvReliveDieTime)?.text =
                                "(${remaining + 1}s)"
                        }
                    }
                } else {
                    // With returnAble not 1 the default is NOT_TOTAL_TIME: loserTime 3 gives remaining
                    // 2,1,0,-1,-2, showing 3s down to 0s before closing.
                    val remaining = if (loserTime == NOT_TOTAL_TIME.toInt()) NOT_TOTAL_TIME.toInt() - 1 - it.toInt() else (loserTime - it.toInt())

                    if (remaining == -2) {
                        dismissAllowingStateLoss()
                    } else {
                        view?.findViewById<TextView>(R.id.tvReliveDieTime)?.text =
                            "(${remaining + 1}s)"
                    }
                }
            }.subscribe()
    }

    private fun showOtherLoserUI(loserBeen: TurntableNewB) {
        if (loserBeen.returnAble == 1) {
            // Mirrors the condition in setData; returning early on a missing first player or price
            // leaves both panels as inflated.
            val price = loserBeen.players?.firstOrNull()?.revivePrice ?: return
            if (price > 0 && TextUtils.equals(
                    loserBeen.players?.firstOrNull()?.memberId,
                    self().id.toString()
                )
            ) {
                canLive(loserBeen)
            } else {
                canNotLive(loserBeen)
            }
        } else {
            canNotLive(loserBeen)
        }
    }

    private fun canLive(loserBeen: TurntableNewB) {
        // The two containers are toggled as a pair, so exactly one of the revive and loser panels
        // is visible.
        view?.findViewById<ConstraintLayout>(R.id.conReliveOne)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.conLoser)?.visibility = View.GONE
        loserBeen.players?.let {
            it.takeIf { it.isNotEmpty() }?.let { it[0] }?.let {
                requireView().findViewById<ImageView>(R.id.imgReliveHead).loadThumbnails(
                    it.profilePicture,
                    60.dpToPx(),
                    60.dpToPx(),
                    75,
                    8,
                    null,
                    null,
                    null
                )
                view?.findViewById<TextView>(R.id.tvRelivePrice)?.text = it.revivePrice.toString()
            }
        }
    }

    private fun canNotLive(loserBeen: TurntableNewB) {
        view?.findViewById<ConstraintLayout>(R.id.conReliveOne)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.conLoser)?.visibility = View.VISIBLE
        loserBeen.players?.let {
            it.takeIf { it.isNotEmpty() }?.let { it[0] }?.let {
                // A null nickname still loads the avatar but leaves the tip text untouched.
                var str = it.nickName
                requireView().findViewById<ImageView>(R.id.imgReliveDieHead).loadThumbnails(
                    it.profilePicture,
                    60.dpToPx(),
                    60.dpToPx(),
                    75,
                    8,
                    null,
                    null,
                    null
                )
                if (str != null) {
                    // Names longer than seven characters become their first six plus an ellipsis:
                    // an eight-character name keeps six characters and gains "...", while a
                    // seven-character name is shown whole.
                    str = if (str.length > 7) {
                        str.substring(0, 6) + "..."
                    } else {
                        str
                    }
                    val span = Spanny()
                    span.append(
                        str,
                        ForegroundColorSpan(getColor(R.color.text_e0d3c3))
                    )
                    span.append(
                        getString(R.string.txt_turntable_loser_out),
                        ForegroundColorSpan(getColor(R.color.text_80ffffff))
                    )
                    view?.findViewById<TextView>(R.id.tvReliveDieTip)?.text = span
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(turnTableReLiveEvent: TurnTableReLiveEvent) {
        // Cancels the countdown before dismissing, and marks the revival so that onDestroyView
        // skips removeLoser.
        timerTask?.dispose()
        "TurnplateLoserDialogfragment TurnTableReLiveEvent 有玩家复活了".log()
        isClickReLive = true
        dismissAllowingStateLoss()
    }

    // 拦截返回键
    private val onBackListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        return@OnKeyListener keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }

    override fun onDestroyView() {
        // Ends the countdown together with the view, since its ticks look up views and dismiss the
        // dialog.
        timerTask?.dispose()

        if (!isClickReLive) {
             "TurnplateLoserDialogfragment onDestroyView 没有点击复活".log()
            // Removal runs on every teardown without a relive event, including a dismissal after a
            // failed revive request and the end of the countdown.
            turnTableViewModel.removeLoser(roomNo)
        }else{
            "TurnplateLoserDialogfragment onDestroyView 点击了复活".log()
        }

        // Clears the revive button's listener before the base class tears the view down.
        view?.findViewById<TextView>(R.id.tvReliveSure)?.setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * Returning true selects the dialog2 style in onCreateDialog instead of dialog_dim_false.
     */
    override fun hasShadow(): Boolean = true
}
