/*
 * Shows a full-screen dialog with a draw result. A non-zero winStatus shows the diamond icon with
 * the amount in diamonds, and zero shows the point icon with the amount in points. Both values
 * come from the arguments set by newInstance. Tapping the content area dismisses the dialog.
 * Tearing down its view posts a sticky RestoreViewEvent.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.see.youxi.RestoreViewEvent
import com.rendalia.tianmi.tools.others.setOnClickCallback
import org.greenrobot.eventbus.EventBus

class DiamondPlayResultDialogFragment : PureBaseDialogFragment() {
    override fun setWindow(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        win.decorView.setPadding(0, 0, 0, 0)
        win.attributes = win.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        win.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_diamond_reward, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        requireView().findViewById<View>(R.id.content_layout).setOnClickCallback {
            dismiss()
        }
        // winStatus is nullable, so when arguments are absent it is null, which also takes the
        // diamond branch.
        if (winStatus != 0) {
            requireView().findViewById<ImageView>(R.id.imgv_reward_diamond).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgv_reward_point).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_count).text = "${winAmount}钻石"
        } else {
            // INVISIBLE keeps the diamond icon's space in the layout, unlike GONE on the point
            // icon.
            requireView().findViewById<ImageView>(R.id.imgv_reward_diamond).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.imgv_reward_point).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_count).text = "${winAmount}积分"
        }

    }

    override fun onDestroyView() {
        // Posted sticky, so a subscriber that registers after the dialog closes still receives it.
        EventBus.getDefault().postSticky(RestoreViewEvent())
        super.onDestroyView()
    }

    companion object {
        private const val WIN_STATUS = "WIN_STATUS"
        private const val WIN_AMOUNT = "WIN_AMOUNT"

        fun newInstance(winStatus: Int? = 0, winAmount: Int? = 0): DiamondPlayResultDialogFragment {
            return DiamondPlayResultDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null argument is simply not stored, so getInt later falls back to 0.
                    winStatus?.let { this.putInt(WIN_STATUS, it) }
                    winAmount?.let { this.putInt(WIN_AMOUNT, it) }
                }
            }
        }
    }

    /**
     * Read lazily from arguments on first access, which happens in onViewCreated.
     */
    private val winStatus by lazy {
        arguments?.getInt(WIN_STATUS,0)
    }

    private val winAmount by lazy {
        arguments?.getInt(WIN_AMOUNT,0)
    }
}
