/*
 * Shows a dialog of report reasons built from the app config's report type list. Tapping a reason
 * logs an analytics event, passes the room number, owner id, reason value, description and bus
 * type to LiveBroadcasterReportHelper.report, then closes the dialog. Room number and owner id
 * come from the arguments that newInstance sets, so the fragment must be created through
 * newInstance. Click listeners are set in onViewCreated and removed in onDestroyView.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.dpToPx
import com.google.android.flexbox.FlexboxLayout

@Deprecated("")
class LiveMemberBroadcasterReport3DialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val EXTRA_ROOM_NO = "extra_room_no"
        private const val EXTRA_ROOM_OWNER_ID = "extra_room_owner_id"
        fun newInstance(roomNo: Int, roomOwnerId: Int) =
            LiveMemberBroadcasterReport3DialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_ROOM_NO, roomNo)
                    putInt(EXTRA_ROOM_OWNER_ID, roomOwnerId)
                }
            }
    }

    /**
     * Read on first use. If arguments are null, the !! throws; if the key is missing from the
     * bundle, getInt yields 0.
     */
    private val roomOwnerId by lazy { arguments?.getInt(EXTRA_ROOM_OWNER_ID)!! }
    private val roomNo by lazy { arguments?.getInt(EXTRA_ROOM_NO)!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_live_member_report_dialog2,
            container,
            false
        )
    }

    override fun onDestroyView() {
        requireView().findViewById<ViewGroup>(R.id.menus).run {
            // Drops each chip's click lambda, which captures the fragment, before the view is torn
            // down.
            for (i in 0 until childCount) getChildAt(i).setOnClickListener(null)
        }
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener(null)
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            analytics("videobroadcast_report_cancel")
            dismissAllowingStateLoss()
        }
        appendMenus()
    }

    private fun appendMenus() {
        // Clears earlier chips so a repeated call does not duplicate them. If reportTypeList is
        // null, the menu stays empty.
        requireView().findViewById<FlexboxLayout>(R.id.menus).removeAllViewsInLayout()
        AppConfigs.get().reportTypeList?.forEach { bean ->
            requireView().findViewById<FlexboxLayout>(R.id.menus).addView(
                provideTextMenu(
                    requireView().findViewById<FlexboxLayout>(R.id.menus).context,
                    bean.description,
                    bean.value,
                    bean.busType ?: 0
                )
            )
        }
    }

    private fun provideTextMenu(
        context: Context,
        description: String,
        reportType: String,
        busType: Int
    ): TextView {
        return TextView(context).apply {
            // Each chip wraps its text width, is 40dp tall, and has a 10dp left and bottom margin
            // so chips are spaced as the flexbox wraps them.
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                40.dpToPx()
            ).apply {
                setMargins(10.dpToPx(), 0, 0, 10.dpToPx())
            }
            setBackgroundResource(R.drawable.shape_f2f2f2_20)
            gravity = Gravity.CENTER
            setPadding(10.dpToPx(), 0, 10.dpToPx(), 0)
            setTextColor(0xFF282828.toInt())
            textSize = 12f
            text = description
            setOnClickListener {
                analytics("videobroadcast_report_confirm", description)
                // activity is null once the fragment is detached, and report then does nothing.
                // The request itself lives in the helper object, so dismissing right after does
                // not cancel it.
                LiveBroadcasterReportHelper.report(
                    activity,
                    roomNo,
                    roomOwnerId,
                    reportType,
                    description,
                    busType
                )
                dismissAllowingStateLoss()
            }
        }
    }

    override fun hasShadow(): Boolean = true
}
