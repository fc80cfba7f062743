/*
 * Shows the end of a round table in a vertical layout built in code: a line naming the winner, the
 * amount won, and a confirm text that closes the dialog. The arguments carry whether the current
 * user won and the room number. The winner is read as the first player in that room's
 * TurntableNewB held by the activity-scoped TurnTableViewModel.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.see.turntable.presenter.TurnTableViewModel
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * The end of a round table: the last player left on the wheel wins the pot. [isWinner] tells
 * whether that is the current user; the winner's name and amount come from the room's game state.
 */
class TurnplateWinnerDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val EXTRA_WINNER = "extra_winner"
        private const val EXTRA_ROOMNO = "extra_roomNo"

        fun newInstance(isWinner: Boolean, roomNo: Int) =
            TurnplateWinnerDialogFragment().apply { arguments = bundleOf(EXTRA_WINNER to isWinner, EXTRA_ROOMNO to roomNo) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val isWinner = requireArguments().getBoolean(EXTRA_WINNER)
        val roomNo = requireArguments().getInt(EXTRA_ROOMNO)
        // If the room's state or its players are missing, the name shows empty and the amount
        // shows 0.
        val winner = ViewModelProvider(requireActivity()).get(TurnTableViewModel::class.java)
            .turntableNewB.value?.get(roomNo)?.players?.firstOrNull()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundResource(android.R.color.white)
            addView(TextView(ctx).apply {
                // Prefers nickName over nickname; isWinner picks the resource for the self or the
                // other wording.
                text = getString(if (isWinner) R.string.txt_turntable_winner_self else R.string.txt_turntable_winner_other, winner?.nickName ?: winner?.nickname ?: "")
            })
            // Falls back from winAmount to win_total_amount, then to 0.
            addView(TextView(ctx).apply { text = (winner?.winAmount ?: winner?.win_total_amount ?: 0).toString() })
            addView(TextView(ctx).apply {
                text = getString(R.string.confirm)
                // Allows state loss, so a tap after the activity has saved its state still closes
                // the dialog.
                setOnClickCallback { dismissAllowingStateLoss() }
            })
        }
    }
}
