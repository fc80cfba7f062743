/*
 * Hosts a room's game layer, whose turntable entry stays hidden until the activity-scoped
 * TurnTableViewModel reports the room's round table open. A tap on the entry sends the host and
 * viewers into different flows. The room number and owner id are read from the arguments that
 * newInstance writes. onViewCreated asks the view model for the room's state and registers an IM
 * listener that runs round-table messages on the UI thread, and onDestroyView unregisters it. The
 * public methods at the end change the entry's visibility and animation, and each one does nothing
 * while there is no view.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.turntable.presenter.TurnTableViewModel
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self

/**
 * 直播间游戏层（转盘入口）：每个直播间页一个。The turntable game itself hangs on this layer
 * (its closures in this package).
 */
class LiveGameFragment : PureBaseFragment() {

    companion object {
        /**
         * Packs the room keys into arguments, so they survive the fragment being recreated.
         */
        fun newInstance(pos: Int, roomNo: Int, roomId: Int, roomOwnerId: Int, selfRole: Int): LiveGameFragment =
            LiveGameFragment().apply {
                arguments = Bundle().also {
                    it.putInt("position", pos)
                    it.putInt("room_no", roomNo)
                    it.putInt("room_id", roomId)
                    it.putInt("room_owner_id", roomOwnerId)
                    it.putInt("self_role", selfRole)
                }
            }
    }

    /**
     * Read once, on first access; 0 when there are no arguments.
     */
    val roomNo: Int by lazy { arguments?.getInt("room_no") ?: 0 }
    val roomOwnerId: Int by lazy { arguments?.getInt("room_owner_id") ?: 0 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live_game, container, false)

    /** The room's round-table state, shared with the turntable dialogs of the activity. */
    val turnTableViewModel: TurnTableViewModel by lazy { ViewModelProvider(requireActivity()).get(TurnTableViewModel::class.java) }
    /**
     * False while the LiveData has no value yet, because null is not equal to true.
     */
    val startTurntableDialogDisplaying get() = turnTableViewModel.startDialogDisplaying.value == true
    /** A viewer is shown the join tip (and the finger over it) when a round table opens. */
    var isShowStartTip = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entry shows once the room's round table is open (status 1 joining, 2 running).
        turnTableViewModel.newTurntableGameIndex(0, roomNo, LiveGameFragmentOnViewCreatedClosure4x1(this))
        // The host's entry opens the table by its state (TurntableHelper); a viewer's, the join tip's wheel.
        view.findViewById<View>(R.id.conTurntable)?.setOnClickListener {
            // Compares the signed-in user's id with the room owner: the host goes to
            // TurntableHelper, and everyone else gets the join-or-start dialog.
            if (self().id == roomOwnerId) TurntableHelper.openTurntableGame(requireActivity(), roomNo, roomOwnerId)
            else JoinOrStartTurnplateDialogFragment.newInstance(roomNo, roomOwnerId).show(requireActivity().supportFragmentManager)
        }
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        RongIMManager.registerChannelListener(imHandler)
    }

    override fun onDestroyView() {
        RongIMManager.unregisterChannelListener(imHandler)
        super.onDestroyView()
    }

    // The room's round-table messages (IM callbacks may come off the main thread).
    private val imHandler = object : IMReceiveMessageListenerAdapter() {
        // Each callback captures the message data and this fragment in an object that
        // runOnUIThread runs.
        override fun onReceiveTurnTableMsg(data: IMRespDataInfo) = runOnUIThread(LiveGameFragmentImHandlerOnReceiveTurnTableMsgClosure1x1(data, this@LiveGameFragment))
        override fun onReceiveTurnTableStartMsg(data: IMRespDataInfo) = runOnUIThread(LiveGameFragmentImHandlerOnReceiveTurnTableStartMsgClosure1x1(data, this@LiveGameFragment))
        override fun onReceiveTurnTableRelivetMsg(data: IMRespDataInfo) = runOnUIThread(LiveGameFragmentImHandlerOnReceiveTurnTableRelivetMsgClosure1x1(data, this@LiveGameFragment))
        override fun onReceiveTurnTableCloseMsg() = runOnUIThread(LiveGameFragmentImHandlerOnReceiveTurnTableCloseMsgClosure1x1(this@LiveGameFragment))
    }

    fun getGameStatus(code: Int, info: TurntableNewB) {
        // Shows the entry only for status 1 or 2; any other status leaves its visibility as it
        // was, and hiding is done by hideTurnTableIcon.
        if (info.status == 1 || info.status == 2) view?.findViewById<View>(R.id.conTurntable)?.visibility = View.VISIBLE
    }

    fun startBtnBetonFingerAnimation() {
        // Scales the inner entry from 100% to 110% over 500 ms, pivoting on its top-left corner.
        // It repeats 3 more times, so it runs four times in all, each restarting from full size.
        view?.findViewById<View>(R.id.conTurntableChild)?.startAnimation(ScaleAnimation(1f, 1.1f, 1f, 1.1f).apply { duration = 500; repeatCount = 3 })
    }

    fun hideTurnTableIcon() {
        view?.findViewById<View>(R.id.conTurntable)?.visibility = View.GONE
    }
}
