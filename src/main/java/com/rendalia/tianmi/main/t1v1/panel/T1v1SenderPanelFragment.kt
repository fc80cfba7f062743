/*
 * Drives the caller-side control panel of a one-to-one call: it starts with every control hidden
 * or off screen and animates them in once the shared call status first reports connected. Call
 * status, connection info and call type come from the activity's T1v1ViewModel; profile and follow
 * data come from the activity-scoped T1v1UserInfoViewModel, which also receives IM messages about
 * the other side's wechat state. The receiver's room and member ids are captured on connection and
 * are what the mute toggle and follow button act on. All view work goes through the binding, which
 * exists only between onCreateView and onDestroyView.
 */
package com.rendalia.tianmi.main.t1v1.panel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.databinding.FragmentT1v1SenderPanelBinding
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.main.t1v1.T1v1ViewModel
import com.rendalia.tianmi.sdk.rong.msg.RongIMMessageHelper
import com.rendalia.tianmi.sdk.rong.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.TimeUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.ellipsizeEnd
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

class T1v1SenderPanelFragment : PureBaseFragment() {

    /**
     * Set on inflate and cleared in onDestroyView, so a new view gets a fresh binding.
     */
    private var innerBinding: FragmentT1v1SenderPanelBinding? = null

    /**
     * Both ids stay null until the first connected status, so mute and follow act on nothing
     * before then.
     */
    private var receiverChannelId: Int? = null
    private var receiverUserId: Int? = null

    private val animScaleKick: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)
    }

    /**
     * Makes the connection setup in notifyStatusChanged run once per fragment instance, however
     * many connected statuses follow.
     */
    private var animInitialized = false

    /**
     * Three states: null means not connected yet, and the mute button cannot toggle it out of
     * null.
     */
    private var isMute: Boolean? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     */
    internal val userViewModel by activityViewModels<T1v1UserInfoViewModel>()
    private val viewModel: T1v1ViewModel by lazy(T1v1SenderPanelFragmentViewModelClosure2)

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it only forwards wechat
     * results while a view exists.
     */
    private val imHandler2 = object : IMReceiveMessageListenerAdapter() {
        override fun onWechatBoyReceivedResult(data: IMWechatStateInfo) {
            userViewModel.updateWechatResult(data)
        }
    }

    /**
     * A getter, not a stored value, so each use reads the current config.
     */
    private val addWechatEnable get() =  AppConfigs.get().addWechatEnable

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = innerBinding!!

    companion object {
        fun newInstance(): T1v1SenderPanelFragment {
            return T1v1SenderPanelFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // innerBinding is null after onDestroyView, so a recreated view always inflates a new
        // layout.
        innerBinding = innerBinding ?: FragmentT1v1SenderPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RongIMMessageHelper.register(imHandler2)

        initialViews()
        // Puts every control in its hidden pose before any status arrives, so nothing shows until
        // the connection animation runs.
        resetBeforeConnected()

        if (!addWechatEnable) binding.layWechat.visibility = View.GONE

        systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // Half the top inset goes on all four sides; an inset of 48 px gives 24 px of padding
            // each way.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }

        userViewModel.userInfo.observe(viewLifecycleOwner) {
            updateUserInfo(it)
        }

        viewModel.connectedCallType.observe(viewLifecycleOwner, this::updateCallType)
        viewModel.connectedInfo.observe(viewLifecycleOwner) {
            updateConnectedInfo(it)
        }
        viewModel.t1v1Status.observe(viewLifecycleOwner, this::notifyStatusChanged)

    }

    private fun initialViews() {

        binding.follow.setOnClickCallback {
            userViewModel.requestFollow(receiverUserId)
        }

        binding.mute.setOnClickCallback {
            // Flips true to false and false to true, but a null value stays null, so taps before
            // connection only log.
            isMute = if (isMute == true) false
            else {
                if (isMute == false) true
                else isMute
            }
            updateMuteState()
        }

        binding.beauty.setOnClickCallback(callback = T1v1SenderPanelFragmentInitialViewsClosure3)

        // The animation starts before the activity is finished, and the close request is made
        // first so it is sent even while the screen goes away.
        binding.close.setOnClickCallback {
            it.startAnimation(animScaleKick)
            viewModel.requestClose()
            Activities.get().finish(T1v1Activity::class.java)
        }

        binding.switchCamera.setOnClickCallback(callback = T1v1SenderPanelFragmentInitialViewsClosure5)

        binding.gift.setOnClickCallback {
            GiftDialogFragment.newInstance(2)
                .show(childFragmentManager)
        }

        binding.rechargeRemind.setOnClickCallback {
            T1v1RechargeRemindDialogFragment.newInstance()
                .show(activity?.supportFragmentManager)
        }

    }

    private fun updateUserInfo(data: UserInfo?) {
        // Only isFollowMember == 1 hides the button; a null user leaves it visible.
        binding.follow.visibility = if (data?.isFollowMember == 1) View.GONE
        else View.VISIBLE

        // The avatar is loaded at 35 dp with a circle-crop transformation.
        binding.avatar.loadThumbnails(data?.profilePicture, 35.dpToPx(),
            transformation = transformCropCircle)

        binding.nickname.text = data?.nickName.ellipsizeEnd(12)

        // Gender 1 picks the male icon; any other value, null included, picks the female one.
        binding.gender.setImageResource(
            if (data?.gender == 1)
                R.mipmap.t1v1_gender_male
            else R.mipmap.t1v1_gender_female
        )

        // A missing age shows 20 and a missing residence shows empty text.
        binding.age.text = (data?.age ?: 20).toString()
        binding.desc.text = data?.currentResidence ?: ""

        // This runs on every user info update and shows layUser even while a low-balance status
        // has hidden it.
        binding.layUser.visibility = View.VISIBLE

        // 微信状态
        updateWechat(data)
    }

    /**
     * Runs only when the wechat feature is on, the current user's gender is 1 and profile data is
     * loaded; otherwise layWechat keeps its earlier visibility.
     */
    @SuppressLint("SetTextI18n")
    private fun updateWechat(data: UserInfo?) {
        //加微信未打开开关
        if (!addWechatEnable) return

        //不是男性用户
        if (self().gender != 1) return

        //用户资料未加载
        if (data == null) return

        //展示微信模块
        binding.layWechat.visibility = View.VISIBLE

        // State -3 hides the module again, and states -2, 0 and 1 show fixed text with the click
        // listener removed. Any other state is the only one that gets a click callback built from
        // this data.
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
            0 -> {
                binding.wechatStateText.text = "等待中"
                binding.wechatStateText.setTextColor(getColor("#03D869"))
                binding.wechatStateImage.setImageResource(R.mipmap.letter_wechat)

                binding.layWechat.setOnClickListener(null)
            }
            1 -> {
                binding.wechatStateText.text = "已添加"
                binding.wechatStateText.setTextColor(getColor("#B2B3B7"))
                binding.wechatStateImage.setImageResource(R.mipmap.letter_wechat_gray)

                binding.layWechat.setOnClickListener(null)
            }
            else -> {
                binding.wechatStateText.text = "加微信"
                binding.wechatStateText.setTextColor(getColor("#03D869"))
                binding.wechatStateImage.setImageResource(R.mipmap.letter_wechat)

                binding.layWechat.setOnClickCallback(callback = T1v1SenderPanelFragmentUpdateWechatClosure(data, this))
            }
        }
    }

    /**
     * Logs first, then stops before touching the icon or the stream if the room, the member or the
     * mute state is still unknown.
     */
    private fun updateMuteState() {
        "updateMuteState $receiverChannelId $receiverUserId $isMute".log()
        val channelId = receiverChannelId ?: return
        // The stream call takes the member id as a string, so the Int id is converted here.
        val memberId = receiverUserId?.toString() ?: return
        val mute = isMute ?: return
        binding.muteImage.setImageResource(
            if (mute) R.mipmap.t1v1_video_mute_muted
            else R.mipmap.t1v1_video_mute_normal_usepng
        )
        // Hands the flag to ZegoLiveManager for the receiver's room and member, so the icon and
        // the stream stay in step.
        ZegoLiveManager.get().mutePlayStreamAudio(channelId, memberId, mute)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls binding after super.onDestroyView, which works because innerBinding is not cleared
        // until the end of this method.
        binding.close.clearAnimation()

        binding.follow.setOnClickListener(null)
        binding.mute.setOnClickListener(null)
        binding.beauty.setOnClickListener(null)
        binding.close.setOnClickListener(null)
        binding.switchCamera.setOnClickListener(null)
        binding.gift.setOnClickListener(null)
        binding.rechargeRemind.setOnClickListener(null)

        RongIMMessageHelper.unregister(imHandler2)

        // From here on binding throws until onCreateView runs again.
        innerBinding = null
    }

    @SuppressLint("SetTextI18n")
    private fun updateConnectedInfo(data: T1v1StatusInfo?) {
        if (data == null) return

        // callTime is in milliseconds and is cut to whole seconds before formatting; 65000 ms
        // becomes 65. A null callTime counts as 0.
        binding.linkedTime.text = TimeUtils.connectingTime(TimeUtils.fixT1v1LinkingTime((data.callTime ?: 0L).let {
            it / 1000
        }))

        // Only balanceStatus 2 shows the remind text, and timeLeft is also shown in seconds: 30000
        // ms gives 30.
        binding.remind.visibility =
            if (data.balanceStatus == 2) View.VISIBLE
            else View.GONE
        binding.remind.text = "对方剩余时长${(data.timeLeft ?: 0L) / 1000}秒，请提醒他充值哦"

        // The dialog only opens when rechargeRemind is not yet visible. Setting it visible
        // afterwards keeps later updates with the same status from opening it again.
        if (data.balanceStatus == 1) {                // 余额不足
            // Moves the follow button 300 dp to the left while the user block is hidden.
            binding.follow.translationX = ( -300).dpToPx().toFloat()
            binding.layUser.visibility = View.GONE
            if (binding.rechargeRemind.visibility != View.VISIBLE)
                T1v1RechargeRemindDialogFragment.newInstance()
                    .show(activity?.supportFragmentManager)
            binding.rechargeRemind.visibility = View.VISIBLE
            binding.rechargeRemind.set((data.timeLeft ?: 0L) / 1000)
        } else {
            // Any status other than 1, null included, undoes all three low-balance changes.
            binding.follow.translationX = 0f
            binding.layUser.visibility = View.VISIBLE
            binding.rechargeRemind.visibility = View.GONE
        }
    }

    private fun notifyStatusChanged(data: T1v1StatusInfo?) {
        // Null data or any status other than connected is ignored.
        if (data?.callStatus == T1v1StatusInfo.T1v1_STATUS_CONNECTED) {
            if (!animInitialized) {
                animInitialized = true
                displayMenusWhenConnected()
                // Throws if a connected status has no roomNo or memberId; animInitialized is
                // already true by then, so the setup is not retried.
                receiverChannelId = data.roomNo!!
                receiverUserId = data.memberId!!
                userViewModel.requestUserInfo(data.memberId)
                // Starting at false makes the mute button usable, and updateMuteState then syncs
                // the icon and stream to unmuted.
                isMute = false
                updateMuteState()
            }
        }
    }

    /**
     * Resets first so every animation starts from the hidden pose, whatever the views showed
     * before.
     */
    private fun displayMenusWhenConnected() {
        resetBeforeConnected()
        
        // The user block slides in from the left edge and fades in after 200 ms.
        binding.layUser
            .animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(300)
            .setStartDelay(200)
            .setInterpolator(DecelerateInterpolator(2f))
            .start()
        
        binding.layBottom
            .animate()
            .alpha(1f)
            .setDuration(200)
            .setStartDelay(100 + 200)
            .start()
        
        // The close button grows from zero after 50 ms and finishes at 300 ms.
        arrayOf(
        binding.close)
            .forEach {
                it.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200 + 50)
                    .setStartDelay((200 - 150).toLong())
                    .start()
            }
        
        // The button groups rise in turn: mute starts at 350 ms, beauty at 450, switch camera at
        // 550 and gift at 650. Each group's button, image and text move together.
        arrayOf(
            binding.mute,
            binding.muteImage,
            binding.muteText
        ).forEach {
            it.animate()
                .translationY(0f)
                .setDuration(200)
                .setStartDelay(150 + 200)
                .start()
        }
        
        arrayOf(
            binding.beauty,
            binding.beautyImage,
            binding.beautyText
        ).forEach {
            it.animate()
                .translationY(0f)
                .setDuration(200)
                .setStartDelay(250 + 200)
                .start()
        }
        
        arrayOf(
            binding.switchCamera,
            binding.switchCameraImage,
            binding.switchCameraText
        ).forEach {
            it.animate()
                .translationY(0f)
                .setDuration(200)
                .setStartDelay(350 + 200)
                .start()
        }
        
        arrayOf(
            binding.gift,
            binding.giftImage,
            binding.giftText
        ).forEach {
            it.animate()
                .translationY(0f)
                .setDuration(200)
                .setStartDelay(450 + 200)
                .start()
        }

        arrayOf(
            binding.remind
        ).forEach {
            it.animate()
                .alpha(1f)
                .setDuration(200)
                .setStartDelay(200)
                .start()
        }
    }

    /**
     * These values are the start points that displayMenusWhenConnected animates back to 0 or 1.
     */
    private fun resetBeforeConnected() {
        // A full screen width to the left keeps the user block off screen before the slide-in.
        binding.layUser.translationX = -screenWidth.toFloat()
        binding.layUser.alpha = 0f

        binding.layBottom.alpha = 0f

        arrayOf(
            binding.mute,
            binding.muteImage,
            binding.muteText).forEach {
            // A quarter of the screen height below keeps each button group out of place until its
            // rise animation.
            it.translationY = screenHeight / 4f
        }

        arrayOf(
            binding.beauty,
            binding.beautyImage,
            binding.beautyText).forEach {
            it.translationY = screenHeight / 4f
        }

        arrayOf(
            binding.switchCamera,
            binding.switchCameraImage,
            binding.switchCameraText).forEach {
            it.translationY = screenHeight / 4f
        }

        arrayOf(
            binding.gift,
            binding.giftImage,
            binding.giftText).forEach {
            it.translationY = screenHeight / 4f
        }

        binding.close.scaleX = 0f
        binding.close.scaleY = 0f

        arrayOf(
            binding.remind,
        ).forEach {
            it.alpha = 0f
        }
    }

    /**
     * Audio hides the beauty and switch camera groups, and video shows them. A null or any other
     * call type leaves their visibility as it was.
     */
    private fun updateCallType(callType: Int?) {
        if (callType == T1v1StatusInfo.CALL_TYPE_AUDIO) {
            arrayOf(
                binding.beauty,
                binding.beautyImage,
                binding.beautyText
            ).forEach {
                it.visibility = View.GONE
            }

            arrayOf(
                binding.switchCamera,
                binding.switchCameraImage,
                binding.switchCameraText
            ).forEach {
                it.visibility = View.GONE
            }
        } else if (callType == T1v1StatusInfo.CALL_TYPE_VIDEO) {
            arrayOf(
                binding.beauty,
                binding.beautyImage,
                binding.beautyText
            ).forEach {
                it.visibility = View.VISIBLE
            }

            arrayOf(
                binding.switchCamera,
                binding.switchCameraImage,
                binding.switchCameraText
            ).forEach {
                it.visibility = View.VISIBLE
            }
        }
    }

}
