/*
 * Runs the receiving side of one-to-one quick matching: the match button asks T1v1Controller to
 * start or cancel accepting requests, and the controller's receiver-matching LiveData then drives
 * the button's look and the Zego publishing stream. A view model supplies an avatar list for a
 * horizontal RecyclerView and online counts that slide in when they arrive. The avatar list is
 * requested once when the view is created and once more ten seconds later through a main-looper
 * handler. onDestroyView cancels animations, listeners and the pending message before releasing
 * the binding.
 */
package com.rendalia.tianmi.main.t1v1.match

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineTextInfo
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.databinding.FragmentT1v1ReceiverQuickMatchBinding
import com.rendalia.tianmi.main.WebJSActivity
import com.rendalia.tianmi.main.t1v1.T1v1Controller
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager
import com.rendalia.tianmi.tools.logger.LiveLogManager
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop

class T1v1ReceiverQuickMatchFragment : PureBaseFragment(){


    private var innerBinding: FragmentT1v1ReceiverQuickMatchBinding? = null
    /**
     * Throws if read while innerBinding is null, that is after onDestroyView and before the next
     * onCreateView.
     */
    private val binding: FragmentT1v1ReceiverQuickMatchBinding
        get() = innerBinding!!

    private val animScaleKick: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)
    }
    /**
     * Holds the last matching value reported by the controller; updatePublishingStreamState
     * compares against it before it is overwritten.
     */
    private var isMatching = false
    private val matchingViewModel: T1v1MatchViewModel by viewModels()
    private val adapter: OnlineBoyAdapter by lazy { OnlineBoyAdapter() }
    private val msgOnlineTask = 220
    /**
     * Drops any queued duplicates and requests the list once; it does not reschedule, so there is
     * a single refresh ten seconds after startOnlineBoyTask. Every message is reported as handled.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (it.what == msgOnlineTask) {
            it.target.removeMessages(msgOnlineTask)
            matchingViewModel.requestBoyAvatarList()
        }
        return@Callback true
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps an existing binding instead of inflating a second one.
        innerBinding =
            innerBinding ?: FragmentT1v1ReceiverQuickMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // Uses half the top inset on all four sides, so an inset of 48 gives 24 on each edge.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        initialViews()
        updateMatchBtn()

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.HORIZONTAL, false).also {
            // Lays items out from the end, so a short list sits at the right edge.
            it.stackFromEnd = true
        }
        binding.recyclerView.adapter = adapter


        T1v1Controller.isReceiverMatching().observe(viewLifecycleOwner) { matching ->
                updatePublishingStreamState(matching)
                isMatching = matching ?: false
                updateMatchBtn()
        }




        matchingViewModel.matchBodyAvatarList.observe(viewLifecycleOwner){
            adapter.set(it)
        }

        matchingViewModel.matchOnlineTextInfo.observe(viewLifecycleOwner) { displayOnlineTextInfo(it) }
        startOnlineBoyTask()
        matchingViewModel.requestOnlineTextInfo()
    }


    private fun initialViews() {
        // 返回按钮
        binding.back.setOnClickCallback {
            // Back cancels matching and resets the status to NONE before finishing, whereas the
            // window button only finishes the activity.
            LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update UIQuickMatch back click")
            T1v1Controller.requestReceiverCancelMatching()
            T1v1Controller.notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
            activity?.finish()
        }

        // 美颜按钮
        binding.beauty.setOnClickCallback {
            ZegoLiveManager.get().displayBeautifyDialog(it.context)
        }

        // 技巧提示按钮
        binding.tip.setOnClickCallback {
            WebJSActivity.start(it.context, "https://activity.example/#/speedDating", getString(R.string.speed_dating_skills))
        }

        // 配对按钮
        binding.match.setOnClickCallback {
            // The kick animation plays on every tap, but the label and colour change only when the
            // controller reports the new state.
            binding.match.startAnimation(animScaleKick)
            if (isMatching.not()) {
                // 开始接受快速配对请求
                T1v1Controller.requestReceiverStartMatching()
            } else {
                // 停止接收快速配对请求
                T1v1Controller.requestReceiverCancelMatching()
            }
        }

        // 窗口按钮
        binding.window.setOnClickCallback {
            activity?.finish()
        }
    }

    private fun updatePublishingStreamState(matching: Boolean?){
        // Acts only on a change: going from false to true starts publishing on the user's roomNo
        // with the id as a string, and a repeated true does nothing.
        if (isMatching != matching) {
            if (matching == true) {
                val channelId = self().roomNo
                val selfUid = "${self().id}"
                log("t1v1 updatePublishingStreamState matching true to startPublishingStream channelId $channelId selfUid $selfUid")
                ZegoLiveManager.get().startPublishingStream(channelId, selfUid, false)
            } else if (matching == false){
                ZegoLiveManager.get().stopPublishingStream()
                log("t1v1 updatePublishingStreamState matching false to stopPublishingStream")
            }
        }
    }

    private fun updateMatchBtn() {
        binding.match.text = if (isMatching) "等待接通中..." else "开始配对"
        binding.match.setBackgroundResource(if (isMatching) R.mipmap.t1v1_menu_match_gray else R.mipmap.t1v1_menu_match)
        // While matching, the beauty controls are hidden and the window controls shown; INVISIBLE
        // keeps their layout space so the rest of the screen does not shift.
        arrayOf(binding.beauty, binding.beautyText, binding.beautyImage).forEach { it.visibility = if (isMatching) View.INVISIBLE else View.VISIBLE }
        arrayOf(binding.window, binding.windowText, binding.windowImage).forEach { it.visibility = if (isMatching) View.VISIBLE else View.INVISIBLE }
    }

    private fun displayOnlineTextInfo(data: T1v1FemaleOnlineTextInfo) {
        binding.desc1.text = "${data.boyOnlineNumber}个男生在线"
        binding.desc2.text = "${data.chatNumber}对男女聊天中"
        binding.desc3.text = "今日接通：${data.todayCallNumber}次${data.todayCallPeopleNumber}人"

        // Each line starts half a screen to the right and slides back with delays of 200, 300 and
        // 400 ms, each lasting 300 ms, so the last one settles at 700 ms.
        binding.desc1.translationX = screenWidth.toFloat() / 2
        binding.desc2.translationX = screenWidth.toFloat() / 2
        binding.desc3.translationX = screenWidth.toFloat() / 2
        binding.desc1.animate().alpha(1F).setStartDelay(200).translationX(0F).setDuration(300).start()
        binding.desc2.animate().alpha(1F).setStartDelay(200 + 100).translationX(0F).setDuration(300).start()
        binding.desc3.animate().alpha(1F).setStartDelay(200 + 200).translationX(0F).setDuration(300).start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.desc1.animate().cancel()
        binding.desc2.animate().cancel()
        binding.desc3.animate().cancel()
        binding.back.setOnClickListener(null)
        binding.beauty.setOnClickListener(null)
        binding.window.setOnClickListener(null)
        binding.tip.setOnClickListener(null)
        binding.match.setOnClickListener(null)
        binding.match.clearAnimation()
        // Removes the pending refresh so no avatar request is made after the view is gone.
        handler.removeMessages(msgOnlineTask)
        binding.recyclerView.adapter = null
        innerBinding = null
    }

    private fun startOnlineBoyTask(){
        matchingViewModel.requestBoyAvatarList()
        // Clearing first keeps at most one delayed refresh queued, even when this is called again.
        handler.removeMessages(msgOnlineTask)
        handler.sendEmptyMessageDelayed(msgOnlineTask, 10_000)
    }

    companion object {

        /**
         * Takes no arguments and puts nothing in a Bundle.
         */
        fun newInstance() : T1v1ReceiverQuickMatchFragment {
            return T1v1ReceiverQuickMatchFragment()
        }
    }
}
