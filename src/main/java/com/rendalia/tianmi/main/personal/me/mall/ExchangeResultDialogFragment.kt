/*
 * Shows the outcome of an exchange as a centered dialog, choosing which panels to display from the
 * error code in its arguments. Its two buttons either dismiss it or open a game dialog for the
 * stored room, nested in this dialog's child fragment manager. The argument keys are private, so
 * newInstance is the only place they are written.
 */
package com.rendalia.tianmi.main.personal.me.mall

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.see.video.lottery.ui.LotteryPanDialogFragment
import com.rendalia.tianmi.main.see.youxi.diamondzp.DiamondZpDialogFragment
import com.rendalia.tianmi.tools.others.setOnClickCallback

class ExchangeResultDialogFragment : PureBaseDialogFragment() {

    /**
     * Bundle.getInt returns 0 for a missing key, so these are null only when the fragment has no
     * arguments.
     */
    private val roomNo: Int? by lazy { arguments?.getInt(ROOM_NO) }
    private val errCode: Int? by lazy { arguments?.getInt(ERROR_CODE) }
    private val fromTable: Int? by lazy { arguments?.getInt(FROM_TABLE) }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)
    }

    override fun hasShadow(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_exchange_result, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Error code 0 keeps the success text and hides content_lack; 4013 swaps them; any other
        // code leaves the layout as inflated.
        if (errCode == 0) {
            view.findViewById<ConstraintLayout>(R.id.content_lack).visibility = View.GONE
        }
        if (errCode == 4013) {
            view.findViewById<TextView>(R.id.tv_success).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.content_lack).visibility =
                View.VISIBLE
        }
        view.findViewById<View>(R.id.btn_latter).setOnClickCallback {
            dismiss()
        }
        view.findViewById<View>(R.id.btn_turntable).setOnClickCallback {
            // Only a fromTable of 0 opens the diamond dialog; any other value, or none, opens the
            // lottery dialog, and a null roomNo opens nothing. This dialog stays open underneath.
            if (fromTable != null && fromTable == 0) {
                roomNo?.let {
                    DiamondZpDialogFragment.newInstance(it)
                        .show(childFragmentManager)
                }
            } else {
                roomNo?.let {
                    LotteryPanDialogFragment.newInstance(it)
                        .show(childFragmentManager)
                }
            }
        }
    }

    companion object {
        private const val ROOM_NO = "ROOM_NO"
        private const val ERROR_CODE = "ERROR_CODE"
        private const val FROM_TABLE = "FROM_TABLE"

        /**
         * Each argument is stored as an Int, so all three are present whenever the fragment is
         * built here.
         */
        fun newInstance(errCode: Int, roomNo: Int, fromTable: Int): ExchangeResultDialogFragment {
            val fragment = ExchangeResultDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt(ROOM_NO, roomNo)
                putInt(ERROR_CODE, errCode)
                putInt(FROM_TABLE, fromTable)
            }
            return fragment
        }
    }

}
