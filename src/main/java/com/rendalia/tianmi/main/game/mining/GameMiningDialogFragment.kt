/*
 * Hosts the mining game in a dialog built entirely in code, with a balance line, the tip strip,
 * the wheel and the history stacked vertically. onViewCreated marks the game as running, binds the
 * balance to GameMiningManager, listens for the close broadcast and asks the manager to preload.
 * onDestroyView clears the flag and the receiver, so the two methods must stay paired.
 */
package com.rendalia.tianmi.main.game.mining

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.game.mining.history.GameMiningHistoryLayout
import com.rendalia.tianmi.main.game.mining.tip.GameMiningZpTipLayout

/**
 * 黄金矿工: the balance, the winners' tip strip, the wheel of eight mines with the three bet buttons
 * (GameMiningZpLayout) and the last rounds (GameMiningHistoryLayout), all driven by GameMiningManager.
 * While it runs the manager keeps polling into the next round; "actionWkClosed" (the game is shut)
 * closes it.
 */
class GameMiningDialogFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * Shared across instances: null until a dialog has been shown, true while one has a view,
         * false after that view is destroyed.
         */
        var running: Boolean? = null
        fun newInstance() = GameMiningDialogFragment()
    }

    private val closedReceiver = object : BroadcastReceiver() {
        // dismissAllowingStateLoss lets the broadcast close the dialog even after its state has
        // been saved, where a plain dismiss would throw.
        override fun onReceive(context: Context?, intent: Intent?) = dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // The built-in text1 id lets onViewCreated find the balance view without a layout
            // file.
            addView(TextView(ctx).apply { id = android.R.id.text1 })
            addView(GameMiningZpTipLayout(ctx))
            addView(GameMiningZpLayout(ctx))
            addView(GameMiningHistoryLayout(ctx))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        running = true
        val balance = view.findViewById<TextView>(android.R.id.text1)
        // Observing with the view's lifecycle stops balance updates once the view is destroyed,
        // even if the fragment itself lives on.
        GameMiningManager.get().balanceStr.observe(viewLifecycleOwner) { balance.text = it }
        LocalBroadcastManager.getInstance(view.context).registerReceiver(closedReceiver, IntentFilter("com.rendalia.tianmi.actionWkClosed"))
        // Called last, once the balance observer and the receiver are in place.
        GameMiningManager.get().preload()
    }

    override fun onDestroyView() {
        running = false
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(closedReceiver)
        super.onDestroyView()
    }
}
