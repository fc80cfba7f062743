package com.rendalia.tianmi.basic

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The base of the app's dialogs: a transparent window without dim unless [hasShadow]; subclasses
 * shape the window in [setWindow].
 */
open class PureBaseDialogFragment : DialogFragment() {

    open fun hasShadow(): Boolean = false

    open fun setWindow(win: Window) {
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!hasShadow()) win.setDimAmount(0f)
    }

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let { setWindow(it) }
        }
    }
}
