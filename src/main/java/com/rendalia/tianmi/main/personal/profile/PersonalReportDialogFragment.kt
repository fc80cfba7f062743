/*
 * Dialog that lists report reasons for one member, using AppConfigs.get().reportTypeList. The
 * member id is put into the arguments by newInstance and read lazily on first use. onViewCreated
 * reveals the title and the line, wires cancel to a plain dismiss, and for each report type adds a
 * tappable 42 dp row followed by a 1 dp divider to ll_report_container. Tapping a row sends that
 * type's value through ReportViewModel.reqReport and then dismisses.
 */
package com.rendalia.tianmi.main.personal.profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.resolveThemeAttribute
import com.rendalia.tianmi.tools.others.setOnClickCallback

@Deprecated(message = "用 ReportActivity")
class PersonalReportDialogFragment : PureBaseDialogFragment() {
    /**
     * Throws if the fragment has no arguments bundle, which happens if it was not built by
     * newInstance; a bundle without the key yields 0. It is first read only when a row is tapped.
     */
    private val memberId: Int by lazy { arguments?.getInt(MEMBER_ID)!! }
    /**
     * The ViewModel is scoped to this fragment.
     */
    private val viewModel by viewModels<ReportViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_report, container, false)
    }

    override fun hasShadow() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.v_line).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            Tracker.onClick(it)
            // Dismissing while allowing state loss avoids an exception if the fragment's state was
            // already saved.
            dismissAllowingStateLoss()
        }
        // A null list adds no rows, leaving only cancel; the index is ignored.
        AppConfigs.get().reportTypeList?.forEachIndexed { _, data ->
            TextView(context).let { textView ->
                textView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageCached.dp2px(42))
                textView.gravity = Gravity.CENTER
                // The ARGB literal is a Long in Kotlin, so toInt is needed; the leading ff makes
                // the color opaque.
                textView.setTextColor(0xff282828.toInt())
                textView.minHeight = dpToPx(42)
                textView.text = data.description
                // Resolves the theme's selectableItemBackground so that a tap shows the standard
                // press feedback.
                textView.setBackgroundResource(
                    textView.context.resolveThemeAttribute(R.attr.selectableItemBackground)
                )
                textView.setOnClickCallback {
                    // The request is fired before the dialog is dismissed, so it goes out whatever
                    // happens to the fragment afterwards.
                    viewModel.reqReport(memberId, data.value)
                    dismissAllowingStateLoss()
                }
                // Rows are appended in list order, each one right after the previous divider.
                requireView().findViewById<LinearLayout>(R.id.ll_report_container).addView(textView)
            }
            TextView(context).let {
                // LinearLayout params are needed for the 15 dp start and end margins; a divider
                // also follows the last row.
                it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1)).apply {
                    marginStart = ImageCached.dp2px(15)
                    marginEnd = ImageCached.dp2px(15)
                }
                it.setBackgroundColor(0xfff2f2f2.toInt())
                requireView().findViewById<LinearLayout>(R.id.ll_report_container).addView(it)
            }
        }
    }

    companion object {
        private const val MEMBER_ID = "member_id"
        /**
         * Stores memberId under MEMBER_ID, which the lazy memberId property reads back.
         */
        fun newInstance(memberId: Int): PersonalReportDialogFragment {
            val fragment = PersonalReportDialogFragment()
            val args = Bundle()
            args.putInt(MEMBER_ID, memberId)
            fragment.arguments = args
            return fragment
        }
    }

}
