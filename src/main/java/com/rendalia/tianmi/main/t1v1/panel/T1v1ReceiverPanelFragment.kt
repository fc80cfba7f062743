/*
 * Builds the receiver-side control panel of a one-to-one call and drives it from LiveData in two
 * view models: call status, connected info and call type come from T1v1ViewModel, and the peer's
 * profile comes from the activity-scoped T1v1UserInfoViewModel. Before connection,
 * resetBeforeConnected parks the user card, the bottom buttons and the close button offscreen or
 * invisible. The first CONNECTED status plays the staggered entry animation, records the peer's
 * memberId, requests that user's profile and unmutes their audio. Balance updates switch between
 * the user card and a recharge reminder. An IM listener lives from onViewCreated to onDestroyView
 * and forwards friend-request results to the user view model.
 */
package com.rendalia.tianmi.main.t1v1.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.databinding.FragmentT1v1ReceiverPanelBinding
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.main.t1v1.T1v1ViewModel
import com.rendalia.tianmi.sdk.rong.msg.RongIMMessageHelper
import com.rendalia.tianmi.sdk.rong.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.TimeUtils
import com.rendalia.tianmi.tools.others.ellipsizeEnd
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.transformCropCircle
import com.rendalia.tianmi.main.giftbag.GiftDialogFragment

/**
 * 1v1界面接收端面板
 */
class T1v1ReceiverPanelFragment : PureBaseFragment() {

    companion object {
        /**
         * Takes no arguments, so the fragment gets all its state from the shared view models after
         * creation.
         */
        fun newInstance(): T1v1ReceiverPanelFragment = T1v1ReceiverPanelFragment()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is set back to null
     * when the view is destroyed.
     */
    private var innerBinding: FragmentT1v1ReceiverPanelBinding? = null
    /**
     * Throws if read while innerBinding is null, so use it only while the view exists. LiveData
     * observers are tied to viewLifecycleOwner, which keeps their reads within that window.
     */
    private val binding: FragmentT1v1ReceiverPanelBinding
        get() = innerBinding!!

    /**
     * Scoped to the activity, so other fragments of the same activity see the same profile and
     * follow state.
     */
    internal val userViewModel: T1v1UserInfoViewModel
            by activityViewModels()
    private val viewModel: T1v1ViewModel by lazy(T1v1ReceiverPanelFragmentViewModelClosure2)

    // which user
    private var senderUserId: Int? = null

    /**
     * Makes the connect handling in notifyStatusChanged run once per fragment instance. It is
     * never reset, so a second CONNECTED status is ignored.
     */
    private var animInitialized: Boolean = false

    private val addWechatEnable: Boolean
        get() = AppConfigs.get().addWechatEnable

    /**
     * Null means the mute state is not known yet. The mute button only toggles a non-null value,
     * so taps before connection change nothing.
     */
    private var isMute: Boolean? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Reuses a binding that still exists instead of inflating a new one.
        innerBinding = innerBinding ?: FragmentT1v1ReceiverPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and unregistered in onDestroyView, so IM results arrive only while the
        // view exists.
        RongIMMessageHelper.register(imHandler2)

        initialViews()
        // Puts every animated view in its hidden starting position before any status arrives, so
        // nothing shows until the connect animation runs.
        resetBeforeConnected()

        if (!addWechatEnable) {
            binding.layWechat.isVisible = false
        }

        systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // Pads all four sides with half the top inset. For example, an inset of 48 gives 24 on
            // each side.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            updateUserInfo(it)
        }
        viewModel.apply {
            connectedCallType.observe(viewLifecycleOwner, ::updateCallType)
            connectedInfo.observe(viewLifecycleOwner) {
                updateConnectedInfo(it)
            }
            t1v1Status.observe(viewLifecycleOwner, ::notifyStatusChanged)
        }
    }

    private fun initialViews() {
        binding.follow.setOnClickCallback {
            userViewModel.requestFollow(senderUserId)
        }
        // Flips only a known state. It then pushes the new state to the mute icon and the audio
        // player through updateMuteState.
        binding.mute.setOnClickCallback {
            if (isMute == true) {
                isMute = false
            } else if (isMute == false) {
                isMute = true
            }
            updateMuteState()
        }
        binding.beauty.setOnClickCallback(callback = T1v1ReceiverPanelFragmentInitialViewsClosure3)
        binding.close.setOnClickCallback {
            // Asks the view model to close the call first, then finishes the whole call activity,
            // not just this fragment.
            viewModel.requestClose()
            Activities.get().finish(T1v1Activity::class.java)
        }
        binding.switchCamera.setOnClickCallback(callback = T1v1ReceiverPanelFragmentInitialViewsClosure5)
        binding.gift.setOnClickCallback {
            GiftDialogFragment.newInstance(2)
                .show(childFragmentManager)
        }
        binding.rechargeRemind.setOnClickCallback(callback = T1v1ReceiverPanelFragmentInitialViewsClosure7)
    }

    private fun updateUserInfo(data: UserInfo?) {
        // Shows the follow button unless isFollowMember is exactly 1, so it also shows when data
        // is null.
        binding.follow.isVisible = data?.isFollowMember != 1
        binding.avatar.loadThumbnails(data?.profilePicture, dpToPx(35), transformation = transformCropCircle)
        binding.nickname.text = data?.nickName.ellipsizeEnd(12)
        binding.gender.setImageResource(if (data?.gender == 1) R.mipmap.t1v1_gender_male else R.mipmap.t1v1_gender_female)
        // Falls back to 20 when the age is missing.
        binding.age.text = (data?.age ?: 20).toString()
        binding.desc.text = data?.currentResidence ?: ""
        binding.layUser.visibility = View.VISIBLE

        // Refreshes the friend-request row from the same profile, so a new profile value also
        // updates that row's state.
        updateWechat(data)
    }

    private fun updateWechat(data: UserInfo?) {
        // The row is drawn only when the config flag is on, the local user's gender is 1 and
        // profile data exists. Otherwise the row keeps whatever it showed before.
        if (!addWechatEnable) {
            return
        }
        if (self().gender != 1) {
            return
        }
        if (data == null) {
            return
        }
        binding.layWechat.visibility = View.VISIBLE
        // States -3, -2, 1 and 0 each get a fixed look: -3 hides the row, -2 and 1 are grey, and 0
        // is green. Their click listeners are cleared, and only other values get a clickable green
        // button.
        when (data.wechatState) {
            -3 -> {
                binding.layWechat.visibility = View.GONE
            }
            -2 -> {
                binding.wechatStateText.text = "加微信"
                binding.wechatStateText.setTextColor(getColor("#B2B3B7"))
                binding.wechatStateImage.setImageResource(R.mipmap.letter_wechat_gray)
                binding.layWechat.setOnClickListener(null)
            }
            1 -> {
                binding.wechatStateText.text = "已添加"
                binding.wechatStateText.setTextColor(getColor("#B2B3B7"))
                binding.wechatStateImage.setImageResource(R.mipmap.letter_wechat_gray)
                binding.layWechat.setOnClickListener(null)
            }
            0 -> {
                binding.wechatStateText.text = "等待中"
                binding.wechatStateText.setTextColor(getColor("#03D869"))
                binding.wechatStateImage.setImageResource(R.mipmap.letter_wechat)
                binding.layWechat.setOnClickListener(null)
            }
            else -> {
                binding.wechatStateText.text = "加微信"
                binding.wechatStateText.setTextColor(getColor("#03D869"))
                binding.wechatStateImage.setImageResource(R.mipmap.letter_wechat)
                // Passes the current profile and this fragment to the click handler, so it acts on
                // the user shown at that moment.
                binding.layWechat.setOnClickCallback(callback = T1v1ReceiverPanelFragmentUpdateWechatClosure(data, this))
            }
        }
    }

    private fun updateMuteState() {
        "updateMuteState ${self().roomNo} $senderUserId $isMute".log()
        val roomID = self().roomNo
        // Returns early until a peer id and a mute state both exist, so the icon and the audio
        // stream stay as they are before connection.
        val userId = senderUserId?.toString() ?: return
        val mute = isMute ?: return
        binding.muteImage.setImageResource(if (mute) R.mipmap.t1v1_video_mute_muted else R.mipmap.t1v1_video_mute_normal_usepng)
        // Mutes or unmutes only the peer's audio stream in the local user's room, keyed by the
        // peer's id as a string.
        ZegoLiveManager.get().mutePlayStreamAudio(roomID, userId, mute)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.follow.setOnClickListener(null)
        binding.mute.setOnClickListener(null)
        binding.beauty.setOnClickListener(null)
        binding.close.setOnClickListener(null)
        binding.switchCamera.setOnClickListener(null)
        binding.gift.setOnClickListener(null)
        binding.rechargeRemind.setOnClickListener(null)

        // Must run before the binding is cleared, so no IM callback arrives after the view is
        // gone.
        RongIMMessageHelper.unregister(imHandler2)
        innerBinding = null
    }

    private fun updateConnectedInfo(data: T1v1StatusInfo?) {
        if (data == null) {
            return
        }
        // Converts callTime from milliseconds to seconds before formatting, so 125000 becomes 125
        // and then goes through fixT1v1LinkingTime. A missing value counts as 0.
        binding.linkedTime.text = TimeUtils.connectingTime(TimeUtils.fixT1v1LinkingTime((data.callTime ?: 0L) / 1000L))
        // Status 2 shows a text warning about the peer's remaining time. Status 1, handled below,
        // uses the recharge reminder instead.
        binding.remind.isVisible = data.balanceStatus == 2
        // Shows the remaining time in whole seconds, so 45900 ms reads as 45.
        binding.remind.text = "对方剩余时长${(data.timeLeft ?: 0L) / 1000}秒，请提醒他充值哦"
        // Any status other than 1 restores the user card and the follow button and hides the
        // reminder.
        if (data.balanceStatus != 1) {
            binding.follow.translationX = 0f
            binding.layUser.isVisible = true
            binding.rechargeRemind.isVisible = false
        } else {
            // Moves the follow button 300dp to the left while the balance is low.
            binding.follow.translationX = dpToPx(-300).toFloat()
            binding.layUser.isVisible = false
            // The dialog opens only when the reminder changes from hidden to shown, so repeated
            // status-1 updates do not stack dialogs.
            if (!binding.rechargeRemind.isVisible) {
                T1v1RechargeRemindDialogFragment.newInstance().show(activity?.supportFragmentManager)
            }
            binding.rechargeRemind.isVisible = true
            binding.rechargeRemind.set((data.timeLeft ?: 0L) / 1000)
        }
    }

    private fun notifyStatusChanged(data: T1v1StatusInfo?) {
        // Acts only on the first CONNECTED status. A null memberId at that point makes the !!
        // below throw.
        if (data?.callStatus == T1v1StatusInfo.T1v1_STATUS_CONNECTED && !animInitialized) {
            animInitialized = true
            displayMenusWhenConnected()
            senderUserId = data.memberId!!
            userViewModel.requestUserInfo(data.memberId)
            // Starts the peer unmuted and applies that at once, now that senderUserId is set.
            isMute = false
            updateMuteState()
        }
    }

    private fun displayMenusWhenConnected() {
        // Resets all start positions first, so the animation always starts from the hidden layout
        // even if views were moved.
        resetBeforeConnected()
        binding.layUser.animate()
                .translationX(0f)
                .alpha(1.0f)
                .setDuration(300)
                .setStartDelay(100)
                .setInterpolator(DecelerateInterpolator(2f))
                .start()
        binding.layBottom.animate()
                .alpha(1f)
                .setDuration(200)
                .setStartDelay(100 + 100)
                .start()
        // The close button starts first, after 50 ms, and scales up from 0 over 150 ms.
        for (view in listOf(binding.close)) {
            view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(50 + 100)
                    .setStartDelay(50)
                    .start()
        }
        // The buttons rise one after another, starting 100 ms apart: mute at 250 ms, beauty at
        // 350, switch camera at 450 and gift at 550.
        for (view in listOf(binding.mute, binding.muteImage, binding.muteText)) {
            view.animate()
                    .translationY(0f)
                    .setDuration(200)
                    .setStartDelay(150 + 100)
                    .start()
        }
        for (view in listOf(binding.beauty, binding.beautyImage, binding.beautyText)) {
            view.animate()
                    .translationY(0f)
                    .setDuration(200)
                    .setStartDelay(250 + 100)
                    .start()
        }
        for (view in listOf(binding.switchCamera, binding.switchCameraImage, binding.switchCameraText)) {
            view.animate()
                    .translationY(0f)
                    .setDuration(200)
                    .setStartDelay(350 + 100)
                    .start()
        }
        for (view in listOf(binding.gift, binding.giftImage, binding.giftText)) {
            view.animate()
                    .translationY(0f)
                    .setDuration(200)
                    .setStartDelay(450 + 100)
                    .start()
        }
        for (view in listOf(binding.remind, binding.linkedTime)) {
            view.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setStartDelay(100)
                    .start()
        }
    }

    private fun resetBeforeConnected() {
        binding.layUser.translationX = -screenWidth.toFloat()
        binding.layBottom.alpha = 0f
        for (view in listOf(binding.mute, binding.muteImage, binding.muteText)) {
            // Moves each button down a quarter of the screen height. The connect animation brings
            // it back to a translation of 0.
            view.translationY = screenHeight / 4f
        }
        for (view in listOf(binding.beauty, binding.beautyImage, binding.beautyText)) {
            view.translationY = screenHeight / 4f
        }
        for (view in listOf(binding.switchCamera, binding.switchCameraImage, binding.switchCameraText)) {
            view.translationY = screenHeight / 4f
        }
        for (view in listOf(binding.gift, binding.giftImage, binding.giftText)) {
            view.translationY = screenHeight / 4f
        }
        // Scales the close button to zero so it can grow in during the connect animation.
        binding.close.scaleX = 0f
        binding.close.scaleY = 0f
        for (view in listOf(binding.remind, binding.linkedTime)) {
            view.alpha = 0f
        }
    }

    private fun updateCallType(data: Int?) {
        "$this updateCallType data $data".log()
        // Video shows the beauty and switch-camera buttons and audio hides them. Any other value
        // leaves their visibility unchanged.
        if (data == T1v1StatusInfo.CALL_TYPE_VIDEO) {
            for (view in listOf(binding.beauty, binding.beautyImage, binding.beautyText)) {
                view.visibility = View.VISIBLE
            }
            for (view in listOf(binding.switchCamera, binding.switchCameraImage, binding.switchCameraText)) {
                view.visibility = View.VISIBLE
            }
        } else if (data == T1v1StatusInfo.CALL_TYPE_AUDIO) {
            for (view in listOf(binding.beauty, binding.beautyImage, binding.beautyText)) {
                view.visibility = View.GONE
            }
            for (view in listOf(binding.switchCamera, binding.switchCameraImage, binding.switchCameraText)) {
                view.visibility = View.GONE
            }
        }
    }

    private val imHandler2 = object : IMReceiveMessageListenerAdapter() {
        // Forwards friend-request results from IM to the shared user view model; this fragment
        // does not touch the views here.
        override fun onWechatBoyReceivedResult(data: IMWechatStateInfo) {
            userViewModel.updateWechatResult(data)
        }
    }

}
