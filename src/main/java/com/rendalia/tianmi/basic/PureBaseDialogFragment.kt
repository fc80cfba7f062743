package com.rendalia.tianmi.basic

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rendalia.tianmi.R

/**
 * The base of the app's dialogs: a titleless dialog theme that dims what is behind it only when
 * [hasShadow]; subclasses shape the window in [setWindow].
 */
open class PureBaseDialogFragment : DialogFragment() {

    /**
     * Subclasses say it either way: by this value or by overriding hasShadow().
     */
    open val hasShadow: Boolean = false

    /**
     * Declared by one subclass; no theme of its own goes with it.
     */
    open val wpTheme: Boolean = false

    open fun hasShadow(): Boolean = hasShadow

    /**
     * The themes already give a transparent window; subclasses set size, gravity and animations.
     */
    open fun setWindow(win: Window) = Unit

    /** Callers pass activity?.supportFragmentManager: without an activity nothing shows. */
    fun show(manager: FragmentManager?) { show(manager ?: return, javaClass.simpleName) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, if (hasShadow()) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let { setWindow(it) }
        }
    }
}
