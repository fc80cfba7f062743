/*
 * Shows the same NobleFragment as a full-screen dialog anchored to the bottom, hosted in this
 * dialog's child fragment manager with exitRefresh set to false. The NobleViewModel is scoped to
 * the host activity, so a buySuccessEvent raised through that shared instance dismisses the
 * dialog. Taps on outside or iv_left also dismiss it.
 */
package com.rendalia.tianmi.main.personal.noble

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.fragment_noble_dialog.*

class NobleDialogFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * The arguments bundle is empty because this dialog takes no parameters.
         */
        fun newInstance(): NobleDialogFragment = NobleDialogFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    private val viewModel: NobleViewModel by lazy {
        // requireActivity throws if the fragment is not attached, so this must first be read after
        // attachment.
        ViewModelProvider(requireActivity()).get(NobleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_noble_dialog, container, false)

    // Full-size, zero-padding attributes let the layout cover the screen, so the outside view can
    // catch taps beyond the content.
    override fun setWindow(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_FadeInBottom)
        win.decorView.setPadding(0, 0, 0, 0)
        win.attributes = win.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics("vip_warrior")

        // The child manager ties the nested fragment's lifecycle to this dialog rather than to the
        // activity.
        childFragmentManager.beginTransaction().replace(R.id.vipFrame, NobleFragment.newInstance(false)).commit()

        outside.setOnClickListener { dismissAllowingStateLoss() }

        // dismissAllowingStateLoss does not throw when the event arrives after the host's state
        // has been saved.
        viewModel.buySuccessEvent.observe(this) {
            if (it != null) dismissAllowingStateLoss()
        }

        iv_left.setOnClickCallback { dismissAllowingStateLoss() }
    }

    // Clearing the listeners stops the destroyed views from holding lambdas that reference this
    // fragment.
    override fun onDestroyView() {
        super.onDestroyView()
        iv_left.setOnClickListener(null)
        outside.setOnClickListener(null)
    }


}
