/*
 * Shows a list of actions for a feed post and reports the chosen action type to a listener set by
 * the caller. newInstance stores two flags in the arguments, onViewCreated reads them back,
 * createOperateItems turns them into actions, and each action becomes a row plus a divider in
 * ll_report_container. Tapping a row calls the listener with that row's type and then dismisses
 * the dialog, while the cancel button only dismisses it.
 */
package com.rendalia.tianmi.main.home.feeds.publish

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.others.dpToPx
import kotlinx.android.synthetic.main.dialog_report.*

class DynaOperateFunctionDiaFrag : PureBaseDialogFragment() {
    // Set through setItemClickListener; while it is null, tapping a row still dismisses the dialog
    // but no one is told which action was picked.
    private var itemClickListener: OnItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss does not throw if the fragment state has already been saved.
        tv_cancel.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
        // Rows are built only when the fragment has a context; if the arguments are missing, both
        // flags default to false, which gives the report action.
        context?.let { ctx ->
            val isMineDynamic = arguments?.getBoolean(IsMineDynamic) ?: false
            val isSuperMember = arguments?.getBoolean(IsSuperMember) ?: false
            for (item in createOperateItems(isMineDynamic, isSuperMember)) {
                TextView(ctx).apply {
                    text = item.text
                    gravity = Gravity.CENTER
                    setTextColor(Color.BLACK)
                    // Each row is full width and 40dp tall and is followed by a 1dp divider inset
                    // 16dp on both sides, so the last row also has a divider below it.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40))
                    ll_report_container.addView(this)
                    setOnClickListener {
                        Tracker.onClick(it)
                        itemClickListener?.onItemClick(item.type)
                        dismiss()
                    }
                }
                View(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1))
                        .apply {
                            marginStart = dpToPx(16)
                            marginEnd = dpToPx(16)
                        }
                    setBackgroundColor(ctx.resources.getColor(R.color.divider))
                    ll_report_container.addView(this)
                }
            }
        }
    }

    // Always returns exactly one item: delete when isMineDynamic or isSuperMember is true, report
    // otherwise; for example, (false, true) gives delete and (false, false) gives report.
    private fun createOperateItems(isMineDynamic: Boolean, isSuperMember: Boolean): ArrayList<OperateItem> {
        return arrayListOf<OperateItem>().apply {
            if (isMineDynamic) {
                add(OperateItem(getString(R.string.delete), TYPE_DELETE))
            } else if (isSuperMember) {
                add(OperateItem(getString(R.string.delete), TYPE_DELETE))
            } else {
                add(OperateItem(getString(R.string.report), TYPE_REPORT))
            }
        }
    }

    data class OperateItem(val text: String, val type: Int)

    interface OnItemClickListener {
        fun onItemClick(type: Int)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    // createOperateItems produces only TYPE_REPORT and TYPE_DELETE; IsMineDynamic and
    // IsSuperMember are the argument keys written by newInstance and read in onViewCreated.
    companion object {
        @JvmField
        val TYPE_OTHER = -1
        @JvmField
        val TYPE_SHARE = 1
        @JvmField
        val TYPE_REPORT = 2
        @JvmField
        val TYPE_DELETE = 3


        @JvmField
        val IsMineDynamic = "IsMineDynamic"
        @JvmField
        val IsSuperMember = "IsSuperMember"


        fun newInstance(isMineDynamic: Boolean, isSuperMember: Boolean) = DynaOperateFunctionDiaFrag().apply {
            arguments = Bundle().apply {
                putBoolean(IsMineDynamic, isMineDynamic)
                putBoolean(IsSuperMember, isSuperMember)
            }
        }
    }
}
