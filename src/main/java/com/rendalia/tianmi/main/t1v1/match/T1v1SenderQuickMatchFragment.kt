/*
 * Drives the sender side of a quick video-match screen: it shows a tag cloud of user avatars, the
 * online count and the per-minute price, and the start button toggles matching. Tapping start
 * flags matching in T1v1Controller, swaps the tag cloud for a transparent video, and posts a
 * delayed handler message that then calls T1v1Controller.requestSenderMatching. The controller's
 * isSenderMatching LiveData feeds back into isMatching and the button, and drops the pending
 * message once matching stops. View-bound state (binding, intro flag, pending messages,
 * animations, listeners) is torn down in onDestroyView and rebuilt with the next view.
 */
package com.rendalia.tianmi.main.t1v1.match

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.viewModels

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.t1v1.T1v1MalePriceInfo
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.bean.t1v1.T1v1TagCloudUserInfo
import com.rendalia.tianmi.databinding.FragmentT1v1SenderQuickMatchBinding
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.t1v1.T1v1Controller
import com.rendalia.tianmi.main.t1v1.utils.TagCloudMp4Helper
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop
import com.rendalia.tianmi.widgets.Spanny

import java.util.Random

class T1v1SenderQuickMatchFragment : PureBaseFragment() {
    companion object {
        fun newInstance() = T1v1SenderQuickMatchFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var innerBinding: FragmentT1v1SenderQuickMatchBinding? = null
    /**
     * Lets startTagCloudInitAnimation play its intro once per view; onDestroyView resets it.
     */
    private var tagCloudViewInit = false
    private val animScaleKick by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)!!
    }
    /**
     * True while a start or stop transition runs; the start button ignores taps until an animator
     * end listener clears it.
     */
    private var isAnimating = false
    private val random: Random by lazy(T1v1SenderQuickMatchFragmentRandomClosure2)

    private val matchingViewModel: T1v1MatchViewModel by viewModels()

    private var priceInfo: T1v1MalePriceInfo? = null

    /**
     * Mirrors T1v1Controller.isSenderMatching, with null read as false; decides whether a tap
     * starts or stops matching.
     */
    private var isMatching = false

    private val callType = T1v1StatusInfo.CALL_TYPE_VIDEO

    internal val binding
        get() = innerBinding!!

    private val adapter: T1v1MatchTagsAdapter by lazy {
        T1v1MatchTagsAdapter()
    }

    /**
     * Message what-code for the delayed matching request; the same code is used to post, handle
     * and cancel it.
     */
    private val msgFakeWaitingTask = 219
    /**
     * Runs on the main looper; on the delayed message it removes any queued copies before asking
     * the controller to start matching, and reports every message as handled.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            msgFakeWaitingTask -> {
                it.target.removeMessages(msgFakeWaitingTask)
                T1v1Controller.requestSenderMatching(
                    this,
                    callType,
                    T1v1SenderQuickMatchFragmentHandlerClosure1x1(this)
                )
            }
        }
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that still exists, so inflation happens only when there is none.
        innerBinding = innerBinding ?: FragmentT1v1SenderQuickMatchBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // Half the top inset on every side, e.g. a 48 px inset gives 24 px padding all round.
            val space = it / 2
            binding.fitsSys.setPadding(space, space, space, space)
        }

        initialViews()
        updateMatchBtn()
        binding.tagCloud.adapter = adapter
        adapter.listener = ::handleAdapterListener
        // Hidden until the avatar list arrives and the intro animation fades it in.
        binding.tagCloud.alpha = 0f
        matchingViewModel.matchTagCloudAvatarList.observe(viewLifecycleOwner) {
            // Every list update refreshes the adapter, but the intro animation only runs the first
            // time per view.
            adapter.set(it)
            startTagCloudInitAnimation()
        }
        matchingViewModel.matchMalePriceInfo.observe(viewLifecycleOwner) {
            updatePriceInfo(it)
        }
        T1v1Controller.isSenderMatching.observe(viewLifecycleOwner) {
            isMatching = it ?: false
            updateMatchBtn()
            // When matching ends elsewhere, the pending delayed request is dropped so it cannot
            // fire afterwards.
            if (!isMatching) {
                handler.removeMessages(msgFakeWaitingTask)
            }
        }
        // Both requests are sent after the observers are attached, so their results reach the
        // views.
        matchingViewModel.requestTagCloudAvatarList()
        matchingViewModel.requestBoyPriceInfo()
    }

    private fun initialViews() {
        // Stops the camera preview, cancels any invite and the pending delayed request, then sets
        // the controller status to NONE.
        binding.back.setOnClickCallback {
            ZegoLiveManager.get().stopPreview()
            T1v1Controller.requestSenderCancelInvite()
            handler.removeMessages(msgFakeWaitingTask)
            T1v1Controller.notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
        }
        binding.history.setOnClickCallback(callback = T1v1SenderQuickMatchFragmentInitialViewsClosure2)
        binding.start.setOnClickCallback(interval = 300L) {
            // Taps during a transition are dropped; the 300 ms interval also throttles repeated
            // clicks.
            if (!isAnimating) {
                binding.start.startAnimation(animScaleKick)
                if (!isMatching)
                    makeMatching()
                else {
                    // Stopping clears the controller flag; the isSenderMatching observer then
                    // updates isMatching and the button.
                    T1v1Controller.updateSenderMatching(false)

                    displayStopMatchingAnimation()

                    handler.removeMessages(msgFakeWaitingTask)
                }
            }
        }
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            "adapter_item_clicked" -> if (!isMatching) {
                val memberId = (item as? T1v1TagCloudUserInfo)?.memberId
                if (context != null && memberId != null) UserInfoNewActivity.start(requireContext(), memberId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Animations, pending messages and listeners are cancelled before the binding is dropped
        // so no callback touches a released view.
        binding.start.clearAnimation()
        handler.removeMessages(msgFakeWaitingTask)
        binding.tagCloud.animate().cancel()
        binding.transparentVideo.animate().cancel()
        binding.back.setOnClickListener(null)
        binding.history.setOnClickListener(null)
        binding.start.setOnClickListener(null)
        adapter.listener = null
        // Lets the intro replay when a new view is created.
        tagCloudViewInit = false
        innerBinding = null
    }

    /**
     * isMatching == false && callType == 1
     * 语音匹配
     *
     * isMatching == false && callType == 2
     * 视频匹配
     *
     * isMatching == true
     * 匹配中...
     *
     * callType 不是 1 或 2
     * 每分钟消耗一些甜豆
     */
    private fun updateMatchBtn() {
        // The matching state takes priority over the call type for the label.
        binding.startText.text =
            when {
                isMatching -> "匹配中..."
                callType == T1v1StatusInfo.CALL_TYPE_VIDEO -> "视频匹配"
                callType == T1v1StatusInfo.CALL_TYPE_AUDIO -> "语音匹配"
                else -> ""
            }

        binding.startDesc.text =
            when {
                // The price text is rebuilt from priceInfo on each call, so updatePriceInfo calls
                // this again once prices arrive.
                callType == T1v1StatusInfo.CALL_TYPE_AUDIO -> "(${priceInfo?.voicePrice}甜豆/分钟)"
                callType == T1v1StatusInfo.CALL_TYPE_VIDEO -> "(${priceInfo?.videoPrice}甜豆/分钟)"
                else -> "每分钟消耗一些甜豆"
            }

        // Gray icon while matching, normal icon while idle.
        binding.start.setImageResource(
            if (isMatching) {
                R.mipmap.t1v1_menu_match_just_video_gray
            } else {
                R.mipmap.t1v1_menu_match_just_video
            }
        )
    }

    private fun makeMatching() {
        // Only flags matching here; the actual request is sent later by the handler.
        T1v1Controller.updateSenderMatching(true)

        displayStartMatchingAnimation()

        handler.removeMessages(msgFakeWaitingTask)
        // nextInt(3) yields 0 to 2, so the delay is 1 to 3 s; e.g. 1 gives 2000 ms.
        val delay = random.nextInt(3) + 1
        handler.sendEmptyMessageDelayed(msgFakeWaitingTask, delay * 1000L)
    }

    /**
     * 先播放 1080 的透明视频
     * */
    private fun displayStartMatchingAnimation() {
        // Cleared by the video's end listener about 450 ms later (250 ms delay plus 200 ms
        // duration).
        isAnimating = true

        binding.tagCloud.alpha = 1f
        binding.tagCloud.scaleX = 1f
        binding.tagCloud.scaleY = 1f
        // The tag cloud doubles in size while fading out over 300 ms.
        binding.tagCloud.animate()
            .scaleX(2f)
            .scaleY(2f)
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator(2f))
            .setDuration(300)
            .start()

        binding.transparentVideo.alpha = 0f
        binding.transparentVideo.scaleX = 0.2f
        binding.transparentVideo.scaleY = 0.2f
        // The video grows from 20% to full size and fades in, starting just before the tag cloud
        // finishes.
        binding.transparentVideo
            .animate()
            .setStartDelay(250)
            .setDuration(200)
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    isAnimating = false
                }
            })
            .start()
        log("transparentVideo start")

        // The 1080 video path arrives asynchronously; play then receives a closure holding this
        // fragment.
        TagCloudMp4Helper.queryMp4For1080(this) { video1080 ->
            log("transparentVideo to play 1080 $video1080")
            binding.transparentVideo.play(
                video1080,
                true,
                T1v1SenderQuickMatchFragmentDisplayStartMatchingAnimationClosure2x1(this)
            )
        }
    }

    /**
     * Reverses the start transition; internal, so other classes in the module can call it.
     */
    internal fun displayStopMatchingAnimation() {
        isAnimating = true

        // The tag cloud shrinks from double size back to normal while fading in.
        binding.tagCloud.alpha = 0f
        binding.tagCloud.scaleX = 2f
        binding.tagCloud.scaleY = 2f
        binding.tagCloud.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setInterpolator(AccelerateInterpolator(2f))
            .setDuration(300)
            .start()

        binding.transparentVideo.alpha = 1f
        binding.transparentVideo.scaleX = 1f
        binding.transparentVideo.scaleY = 1f
        binding.transparentVideo
            .animate()
            .setStartDelay(250)
            .setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The video player is released only after it has shrunk and faded out.
                    binding.transparentVideo.release()
                    isAnimating = false
                }
            })
            .scaleX(0.2f)
            .scaleY(0.2f)
            .alpha(0f)
            .start()
    }

    /**
     * Runs once per view; later list updates refresh the adapter without replaying the intro.
     */
    private fun startTagCloudInitAnimation() {
        // The early return keeps later list updates from replaying the intro.
        if (tagCloudViewInit) return
        tagCloudViewInit = true
        binding.tagCloud.alpha = 0f
        binding.tagCloud.scaleX = 0.6f
        binding.tagCloud.scaleY = 0.6f
        // Random start tilt of -40 to 39 degrees; e.g. nextInt returning 15 gives -25 degrees,
        // which then eases back to 0.
        binding.tagCloud.rotation = -40f + random.nextInt(80)
        binding.tagCloud.animate()
            .rotation(0f)
            .alpha(1f)
            .scaleY(1f)
            .scaleX(1f)
            .setInterpolator(DecelerateInterpolator(2f))
            .setStartDelay(450)
            .setDuration(300)
            .start()
    }

    private fun updatePriceInfo(it: T1v1MalePriceInfo) {
        // Stored so updateMatchBtn can fill in the per-minute price.
        priceInfo = it
        // The online count is colored, set between the fixed text before and after it.
        binding.onlineCount.text =
            Spanny().append("当前 ")
                .append(
                    it.onlineNumber.toString(), ForegroundColorSpan(
                        Color.parseColor(
                            "#FF5475"
                        )
                    )
                )
                .append(" 人在线")
        updateMatchBtn()
    }
}
