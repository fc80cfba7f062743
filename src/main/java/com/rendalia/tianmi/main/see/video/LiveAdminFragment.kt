/*
 * Shows an admin overlay for one live room page in a pager of rooms, with a ban button and
 * handling of room messages from RongIMManager. The shared LiveViewModel's currentItem decides
 * focus. The message listener is registered while currentItem equals this page's position, and
 * removed when focus moves away or the view is destroyed. While focused, room details that contain
 * this room trigger a fade-in of the adminDecor panel, which can run again only after focus is
 * lost. panelOffset shifts that panel sideways, and the arguments set in newInstance give the
 * position, room number and viewer role.
 */
package com.rendalia.tianmi.main.see.video

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.peoplelist.LiveMemberList3ViewModel
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog

class LiveAdminFragment : PureBaseFragment() {
    companion object {
        /**
         * Stores the three values under the keys that the lazy properties below read back. A
         * fragment built without this method has null arguments, and those properties then throw
         * on their !! when first read.
         */
        fun newInstance(pos: Int, roomNo: Int, role: Int): LiveAdminFragment {
            val fragment = LiveAdminFragment()
            val arguments = Bundle().also {
                it.putInt("position", pos)
                it.putInt("room_no", roomNo)
                it.putInt("self_role", role)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    private val logger by lazy {
        Logger(javaClass.simpleName)
    }

    /**
     * Each view model comes from the activity's ViewModelProvider, so every page in the same
     * activity shares the same instance.
     */
    private val viewModel: LiveViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }

    private val adminViewModel: LiveAdminViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity()).get(LiveAdminViewModel::class.java)
    }

    private val memberViewModel: LiveMemberList3ViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity()).get(LiveMemberList3ViewModel::class.java)
    }

    private val roomViewModel: LiveRoomViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    private val selfRole by lazy {
        arguments?.getInt("self_role")!!
    }

    internal val roomNo by lazy {
        arguments?.getInt("room_no")!!
    }

    private val selfPosition by lazy {
        arguments?.getInt("position")!!
    }

    /**
     * Set by the currentItem observer and read by the roomDetails observer, so the fade only
     * starts on the page in front.
     */
    private var pageFocus = false

    /**
     * Stops the fade from restarting on each roomDetails update. It is cleared when the page loses
     * focus, so the fade can run again on return.
     */
    private var initialFadeAnim = false

    private var animFadeIn: ValueAnimator? = null

    private val imHandler = object : IMReceiveMessageListenerAdapter() {
        fun showWarnDialog(data: IMRespDataInfo) {
            // Message callbacks may arrive off the main thread, so dialog work is passed to
            // runOnUIThread.
            runOnUIThread(LiveAdminFragmentImHandlerShowWarnDialogClosure1x1(data, this@LiveAdminFragment))
        }

        override fun onReceiveWarnMsg(data: IMRespDataInfo) {
            // A send type of 0 warns every viewer, 1 warns only role 1, and any other value warns
            // only role 2. For example, send type 2 with role 1 shows nothing.
            if (data.imSendType == 0) {
                showWarnDialog(data)
            } else if (data.imSendType == 1) {
                if (selfRole == 1) {
                    showWarnDialog(data)
                }
            } else {
                if (selfRole == 2) {
                    showWarnDialog(data)
                }
            }
        }
        
        override fun onStopRoom(data: IMRespDataInfo) {
            val info = data.liveEndInfo
            if (info == null) {
                return
            }
            // For role 1, end type 2 does nothing and end type 1 marks the room private and shows
            // a notice. Every other case, including role 2 with any type, records the end info as
            // the room's end state.
            if (selfRole == 1 && info.liveEndType == 2) {
            } else if (selfRole == 1 && info.liveEndType == 1) {
                // 切换私密直播间
                roomViewModel.updateRoomLiveTypeToPrivate(roomNo)
                showConvertPrivateDialog()
            } else if (selfRole == 1 && info.liveEndType == 3) {
                roomViewModel.updateRoomLiveEndState(roomNo, info)
            } else {
                roomViewModel.updateRoomLiveEndState(roomNo, info)
            }
        }

        override fun onForceUnderLive(data: IMRespDataInfo) {
            val info = data.liveEndInfo
            if (info == null) {
                return
            }
            // The end state is recorded with forceOffLogin set to 1 for every role before the role
            // checks, and the branches after it add nothing.
            roomViewModel.updateRoomLiveEndState(roomNo, info.copy(forceOffLogin = 1))
            if (selfRole == 1 && info.liveEndType == 2) {
            } else if (selfRole == 1 && info.liveEndType == 1) {
            } else if (selfRole == 1 && info.liveEndType == 3) {
            }
        }

        override fun onForceUnderLogin() {
            // Role 1 gets handling on the UI thread. Other roles get an end state holding only the
            // forceOffLogin flag.
            if (selfRole == 1) {
                runOnUIThread(LiveAdminFragmentImHandlerOnForceUnderLoginClosure1x1(this@LiveAdminFragment))
            } else {
                roomViewModel.updateRoomLiveEndState(roomNo, RoomStopInfoBean(forceOffLogin = 1))
            }
        }

        override fun onKickOutRoom(data: IMRespDataInfo) {
            val id = self().id
            val memberId = data.user?.id
            // The current user's id is compared with the kicked user's id. Another member is
            // removed from the joined list only when the message carries an id.
            if (id == memberId) { // 被踢自己
                runOnUIThread(LiveAdminFragmentImHandlerOnKickOutRoomClosure1x1(data, this@LiveAdminFragment))
            } else {
                data.user?.id?.let { memberViewModel.removeJoinedMember(roomNo, it) }
            }
            // This second UI step runs after either branch, so it applies to self-kicks and to
            // kicks of others alike.
            runOnUIThread(LiveAdminFragmentImHandlerOnKickOutRoomClosure1x3(data, this@LiveAdminFragment))
        }

        override fun onError(msg: String) {
            // Errors are shown only to role 1, and other roles ignore them.
            if (selfRole == 1) {
                runOnUIThread(LiveAdminFragmentImHandlerOnErrorClosure1x1(msg, this@LiveAdminFragment))
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_admin, container, false)
    }

    /**
     * The view must still exist here because of the !! lookup, so cleanup runs before super.
     * Unregistering also covers a page that is destroyed while it has focus.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        view!!.findViewById<TextView>(R.id.ban).setOnClickListener(null)
        RongIMManager.unregisterChannelListener(imHandler)
        animFadeIn?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        viewModel.currentItem.observe(viewLifecycleOwner) { position ->
            val wasFocused = pageFocus
            pageFocus = position == selfPosition
            if (position == selfPosition) {
                RongIMManager.registerChannelListener(imHandler)
            } else {
                // Leaving the page hides the panel and clears the fade flag, so the next focus can
                // fade the panel in again.
                this.view!!.findViewById<ConstraintLayout>(R.id.adminDecor).visibility = View.GONE
                initialFadeAnim = false
                // The listener is removed only when this page had focus before the change.
                if (wasFocused) {
                    RongIMManager.unregisterChannelListener(imHandler)
                }
            }
        }
        viewModel.panelOffset.observe(viewLifecycleOwner) {
            // Copies the shared offset into the panel's translationX so the panel moves sideways
            // with it.
            this.view!!.findViewById<ConstraintLayout>(R.id.adminDecor).translationX = it.toFloat()
        }
        roomViewModel.roomDetails.observe(viewLifecycleOwner) { map ->
            if (pageFocus && map != null) {
                // Only reacts when the map has an entry for this room; a null map or a missing key
                // does nothing.
                map[roomNo]?.let {
                    dealFadeAnimation()
                }
            }
        }
    }

    private fun dealFadeAnimation() {
        // The flag is set before the membership and role check, so a viewer who fails the check is
        // not checked again until the page loses and regains focus.
        if (!initialFadeAnim) {
            initialFadeAnim = true
            val selfBean = AppUserViewModel.get().self()
            val superMember = selfBean?.superMember
            if (superMember == 1 && selfRole == 2) {
                animFadeIn?.cancel()
                // Runs from 0 to 1 over 800 ms with a decelerate factor of 2. Each frame sets the
                // panel's alpha and makes it visible, so a hidden panel appears as soon as the
                // fade begins.
                animFadeIn = ValueAnimator.ofFloat(0F, 1F).also {
                    it.interpolator = DecelerateInterpolator(2F)
                    it.duration = 800
                    it.addUpdateListener {
                        val animatedValue = it.animatedValue as Float
                        view!!.findViewById<ConstraintLayout>(R.id.adminDecor).alpha = animatedValue
                        view!!.findViewById<ConstraintLayout>(R.id.adminDecor).visibility = View.VISIBLE
                    }
                }
                animFadeIn?.start()
            }
        }
    }

    private fun initialViews() {
        // Each menu entry sends this room number and one integer to reqDisableRoom. Timed entries
        // pass minutes, such as 24 * 60 = 1440 for one day, 60 or 10. The other entries pass the
        // negative codes -1, -3 and -2.
        view!!.findViewById<View>(R.id.ban).setOnClickCallback {
            SheetDialog.Builder(it.context)
                .addMenu("永久") { _, _ ->
                    adminViewModel.reqDisableRoom(this@LiveAdminFragment, it.context, roomNo, -1)
                }
                .addMenu("一天") { _, _ ->
                    adminViewModel.reqDisableRoom(this@LiveAdminFragment, it.context, roomNo, 24 * 60)
                }
                .addMenu("转私密") { _, _ ->
                    adminViewModel.reqDisableRoom(this@LiveAdminFragment, it.context, roomNo, -3)
                }
                .addMenu("1小时") { _, _ ->
                    adminViewModel.reqDisableRoom(this@LiveAdminFragment, it.context, roomNo, 60)
                }
                .addMenu("10分钟") { _, _ ->
                    adminViewModel.reqDisableRoom(this@LiveAdminFragment, it.context, roomNo, 10)
                }
                .addMenu("下播") { _, _ ->
                    adminViewModel.reqDisableRoom(this@LiveAdminFragment, it.context, roomNo, -2)
                }
                .create().show()
        }
    }

    private fun showConvertPrivateDialog() {
        // Called from the message handler, so it is posted to the UI thread. A detached fragment
        // has a null context, and then no dialog is shown. The positive button's handler is empty.
        runOnUIThread {
            context?.let {
                AlertDialog.Builder(it)
                    .setMessage(getString(R.string.title_convert_dialog))
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->

                    }
                    .show()
            }
        }
    }

}
