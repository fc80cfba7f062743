package com.rendalia.tianmi.widgets

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rendalia.tianmi.widgets.dialog.AlertDialog

/** Asks the user to confirm a message: confirm or cancel, each told to the listener. */
class TmConfirmDialogFragment : DialogFragment() {

    interface OnClickListener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made anew by the system (the device turned, the process restored), it has no listener:
        // it closes rather than show buttons that do nothing.
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(KEY_MESSAGE))
            .setNegativeButton("取消") { _, _ -> listener?.onCancel() }
            .setPositiveButton("确定") { _, _ -> listener?.onConfirm() }
            .create()

    fun show(manager: FragmentManager) = show(manager, TAG)

    companion object {
        private const val TAG = "TmConfirmDialogFragment"
        private const val KEY_MESSAGE = "message"

        fun newInstance(message: String, listener: OnClickListener) = TmConfirmDialogFragment().also {
            it.arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
            it.listener = listener
        }
    }
}
