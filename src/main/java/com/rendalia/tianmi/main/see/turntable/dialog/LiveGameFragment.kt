package com.rendalia.tianmi.main.see.turntable.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment

/**
 * 直播间游戏层（转盘入口）：每个直播间页一个。The turntable game itself hangs on this layer
 * (its closures in this package).
 */
class LiveGameFragment : PureBaseFragment() {

    companion object {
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

    val roomNo: Int by lazy { arguments?.getInt("room_no") ?: 0 }
    val roomOwnerId: Int by lazy { arguments?.getInt("room_owner_id") ?: 0 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live_game, container, false)

    fun hideTurnTableIcon() {
        view?.findViewById<View>(R.id.conTurntable)?.visibility = View.GONE
    }
}
