/*
 * Shows a dialog of actions on one live-room member: report, mute, kick out, block and cancel.
 * newInstance packs the room number, owner id, the viewer's own room identity and the target
 * member id into the arguments, and lazy properties read them back. Three view models scoped to
 * the activity are shared with other screens: the detail model holds member details and sends
 * mute, block and kick requests, and the list model drops a kicked member. When the detail map has
 * an entry for this room and member, set stores it and chooses which actions to show from the
 * viewer's identity and the member's mute flag.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.personal.MemberDetailBean
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.peoplelist.LiveMemberList3ViewModel
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import kotlinx.android.synthetic.main.fragment_live_member_operation_dialog.*

class LiveMemberOperation3DialogFragment : PureBaseDialogFragment() {

    companion object {

        private const val EXTRA_MEMBER_ID = "extra_member_id"
        private const val EXTRA_ROOM_SELF_IDENTITY = "extra_room_self_identity"

        /**
         * memberId defaults to 0 when omitted; the literal keys "room_no" and "room_owner_id" must
         * match the ones read by the lazy getters below.
         */
        fun newInstance(
            roomNo: Int,
            roomOwnerId: Int,
            roomSelfIdentity: Int,
            memberId: Int = 0
        ): LiveMemberOperation3DialogFragment {
            return LiveMemberOperation3DialogFragment().also {
                it.arguments = Bundle().also { b ->
                    b.putInt("room_no", roomNo)
                    b.putInt("room_owner_id", roomOwnerId)
                    b.putInt(EXTRA_ROOM_SELF_IDENTITY, roomSelfIdentity)
                    b.putInt(EXTRA_MEMBER_ID, memberId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_live_member_operation_dialog, container, false)

    // Scoped to the activity, so the dialog shares state with other fragments there;
    // requireActivity throws if this is first read before the fragment is attached.
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[LiveMemberDetail3ViewModel::class.java]
    }

    private val memberViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveMemberList3ViewModel::class.java]
    }

    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveRoomViewModel::class.java]
    }

    // The non-null assertion throws only when the arguments are null, since getInt gives 0 for a
    // missing key.
    private val roomNo by lazy { arguments?.getInt("room_no")!! }

    private val roomOwnerId by lazy { arguments?.getInt("room_owner_id")!! }

    private val roomSelfIdentity by lazy { arguments?.getInt(EXTRA_ROOM_SELF_IDENTITY)!! }

    private val memberId by lazy { arguments?.getInt(EXTRA_MEMBER_ID)!! }

    override fun hasShadow(): Boolean = true

    // Stays null until the first matching detail emission, so the kick and block dialogs may
    // receive a null nickname.
    private var mem: MemberDetailBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        report.setOnClickListener {
            val fragment =
                LiveMemberBroadcasterReport3DialogFragment.newInstance(roomNo, memberId)
            fragment.show(activity?.supportFragmentManager)
        }
        // Sends the mute request and closes at once, without waiting for the result.
        mute.setOnClickCallback {
            analytics("anchor_broadcast_mute")
            viewModel.reqMute(roomNo, memberId)
            dismissAllowingStateLoss()

        }
        // Opens a confirmation dialog, and its onBackClick callback runs kick.
        kick.setOnClickCallback {
            analytics("anchor_broadcast_kickout")
            LiveMemberKickOut3Dialog
                .Builder(it.context)
                .setCallback(object : LiveMemberKickOut3Dialog.Callback {
                    override fun onBackClick() {
                        kick()
                    }
                }, mem?.nickName).show()
        }
        // On confirm only the block request is sent; this dialog stays open.
        block.setOnClickCallback {
            AlertDialog.Builder(it.context)
                .setTitle(getString(R.string.block))
                .setMessage(String.format(getString(R.string.black_title), mem?.nickName))
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    viewModel.reqBlock(roomNo, memberId)
                }.show()
        }
        cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Looks up the map with memberKey(roomNo, memberId); an emission without that key changes
        // nothing, so the last shown state remains.
        viewModel.memberDetail.observe(viewLifecycleOwner) { map: Map<String, MemberDetailBean> ->
            map[viewModel.memberKey(roomNo, memberId)]?.let { set(it) }
        }
    }

    // Only changes visibility and the mute state; an identity other than 0, 1 or 2 leaves the
    // layout as inflated.
    private fun set(item: MemberDetailBean) {
        mem = item
        if (roomSelfIdentity == 0) {//听众
            requireView().findViewById<TextView>(R.id.report).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mute).visibility = View.GONE
            requireView().findViewById<View>(R.id.vLineTwo).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.kick).visibility = View.GONE
            requireView().findViewById<View>(R.id.vLineThree).visibility = View.GONE
        } else if (roomSelfIdentity == 1) {//主播
            requireView().findViewById<TextView>(R.id.report).visibility = View.VISIBLE
            // Example: with roomOwnerId 42 and memberId 42, mute, kick and their dividers are
            // hidden and only report remains.
            if (memberId == roomOwnerId) {
                requireView().findViewById<TextView>(R.id.mute).visibility = View.GONE
                requireView().findViewById<View>(R.id.vLineTwo).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.kick).visibility = View.GONE
                requireView().findViewById<View>(R.id.vLineThree).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.mute).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.kick).visibility = View.VISIBLE
                // A value of 1 greys the mute text and disables the view, so it can no longer be
                // clicked.
                if(item.isShutUp == 1){
                    requireView().findViewById<TextView>(R.id.mute).setTextColor(getColor("#66333333"))
                    requireView().findViewById<TextView>(R.id.mute).isEnabled =false
                }
            }
        } else if (roomSelfIdentity == 2) {//管理员
            requireView().findViewById<TextView>(R.id.report).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mute).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.kick).visibility = View.VISIBLE
            if(item.isShutUp == 1){
                requireView().findViewById<TextView>(R.id.mute).setTextColor(getColor("#66333333"))
                requireView().findViewById<TextView>(R.id.mute).isEnabled =false
            }
        }
    }

    private fun kick() {
        // Returns without sending anything if the fragment is no longer attached.
        val context = context ?: return
        // The lambda runs after a successful kick: it removes the member from the joined list for
        // this room and closes the dialog.
        viewModel.reqKickOutRoom(context,this,roomNo,memberId){
            memberViewModel.removeJoinedMember(roomNo, memberId)
            dismissAllowingStateLoss()
        }

    }

    // Clears the click listeners on the five action views before the base class destroys the view.
    override fun onDestroyView() {
        report.setOnClickListener(null)
        mute.setOnClickListener(null)
        kick.setOnClickListener(null)
        block.setOnClickListener(null)
        cancel.setOnClickListener(null)
        super.onDestroyView()
    }

}
