package com.rendalia.tianmi.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rendalia.tianmi.R

/**
 * A question with cancel and confirm; the listener hears which was tapped.
 */
class TmConfirmDialogFragment : DialogFragment() {

    interface OnClickListener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(EXTRA_CONTENT))
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancel() }
            .setPositiveButton(R.string.confirm) { _, _ -> listener?.onConfirm() }
            .create()
    }

    fun show(manager: FragmentManager) = show(manager, "TmConfirmDialogFragment")

    companion object {
        private const val EXTRA_CONTENT = "content"

        fun newInstance(content: String, listener: OnClickListener) = TmConfirmDialogFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_CONTENT, content) }
            this.listener = listener
        }
    }
}
