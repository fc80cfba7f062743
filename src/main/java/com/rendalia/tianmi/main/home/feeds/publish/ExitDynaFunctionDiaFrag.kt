/*
 * Centered confirmation dialog with two buttons. onViewCreated makes the window fullscreen and
 * transparent, full width and as tall as its content. It then wires the buttons: tv_continue only
 * dismisses the dialog, while tv_cancel only notifies the listener registered through
 * setOnConfirmListener.
 */
package com.rendalia.tianmi.main.home.feeds.publish

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.others.setOnClickCallback

class ExitDynaFunctionDiaFrag : PureBaseDialogFragment() {
    private var mOnConfirmListener: OnConfirmListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            it.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
            // Clearing the decor view padding, together with the MATCH_PARENT width below, lets
            // the layout reach the screen edges.
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // click
        requireView().findViewById<View>(R.id.tv_continue).setOnClickCallback {
            dismiss()
        }
        // tv_cancel does not dismiss the dialog itself; if no listener was set, tapping it does
        // nothing.
        requireView().findViewById<View>(R.id.tv_cancel).setOnClickCallback {
            mOnConfirmListener?.cancel()
        }
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        mOnConfirmListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dynamic_exit, container, false)
    }

    interface OnConfirmListener {
        fun cancel()
    }

}
