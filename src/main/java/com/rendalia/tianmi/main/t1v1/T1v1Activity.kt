/*
 * Hosts one 1v1 call screen whose views follow the shared call status. The starters pick a mode
 * extra. onCreate sets up the camera preview, the floating gift overlay, the match fragment for
 * quick match and the chat list, and after that every t1v1Status change moves the screen between
 * its waiting and connected layouts. Buttons and Back only send requests to T1v1ViewModel; the
 * screen changes when the resulting status comes back. The IM listener is registered in onCreate
 * and removed in onDestroy.
 */
package com.rendalia.tianmi.main.t1v1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppLifecycle
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMGiftInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMMessage
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMTextInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMUser
import com.rendalia.tianmi.main.giftbag.GiftViewModel
import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage
import com.rendalia.tianmi.main.t1v1.chat.T1v1IMChatAdapter
import com.rendalia.tianmi.main.t1v1.gift.T1v1FloatGiftFragment
import com.rendalia.tianmi.main.t1v1.invite.T1v1PreVideoView
import com.rendalia.tianmi.main.t1v1.keeplive.T1v1Service
import com.rendalia.tianmi.main.t1v1.match.T1v1ReceiverQuickMatchFragment
import com.rendalia.tianmi.main.t1v1.match.T1v1SenderQuickMatchFragment
import com.rendalia.tianmi.main.t1v1.panel.T1v1ReceiverPanelFragment
import com.rendalia.tianmi.main.t1v1.panel.T1v1SenderPanelFragment
import com.rendalia.tianmi.main.t1v1.utils.T1v1BeInvitedHelper
import com.rendalia.tianmi.sdk.rong.msg.RongIMMessageHelper
import com.rendalia.tianmi.sdk.rong.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager
import com.rendalia.tianmi.tools.logger.LiveLogManager
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.transformCropCircle

/**
 * The call screen: quick match (the match fragment by gender), an outgoing invite, an incoming
 * invite (real or the server's fake video invite), then the call with its panel. The call state
 * lives in the app-wide [T1v1ViewModel]; a status 0 there finishes this screen.
 */
class T1v1Activity : PureBaseActivity() {

    companion object {
        /**
         * Values of the "mode" extra. A missing extra reads as quick match.
         */
        private const val MODE_QUICK_MATCH = 0
        private const val MODE_INVITE = 1
        private const val MODE_BE_INVITED = 2
        private const val MODE_FAKE_INVITED = 3

        fun startQuickMatch(context: Context) {
            start(context, Intent(context, T1v1Activity::class.java).putExtra("mode", MODE_QUICK_MATCH))
        }

        /**
         * Sends the invite first; the screen opens once the server has taken it (code 0). The
         * callback gets 0 or the server's error code (4005 low balance, 13003 verify first), -1 on
         * a network failure.
         */
        fun startToInvite(
            context: Context,
            memberId: Int,
            callType: Int,
            source: Int = T1v1StatusInfo.T1v1_SOURCE_INVITE,
            fakeId: Int? = null,
            callback: (code: Int) -> Unit = {}
        ) {
            // A context that isn't a LifecycleOwner, such as the application, falls back to the
            // process lifecycle so the request still has an owner.
            val owner = context as? LifecycleOwner ?: ProcessLifecycleOwner.get()
            T1v1ViewModel.get().requestSenderInvite(owner, memberId, callType, source, fakeId) { code ->
                callback(code)
                // The callback runs first with whatever code arrives. Only 0 opens the screen; a
                // code such as 4005 leaves the caller to react and opens nothing.
                if (code == 0) {
                    start(context, Intent(context, T1v1Activity::class.java)
                        .putExtra("mode", MODE_INVITE)
                        .putExtra("memberId", memberId)
                        .putExtra("callType", callType))
                }
            }
        }

        /** An incoming invite; in the background it becomes a notification instead. */
        fun startForBeInvited(context: Context, memberId: Int, callType: Int) {
            // Outside the foreground, no screen opens; only the notification is posted.
            if (!AppLifecycle.isForeground()) {
                T1v1BeInvitedHelper.notifyBeInvited(memberId, callType)
                return
            }
            start(context, Intent(context, T1v1Activity::class.java)
                .putExtra("mode", MODE_BE_INVITED)
                .putExtra("memberId", memberId)
                .putExtra("callType", callType))
        }

        /** The server's fake video invite from a girl: her video plays; answering calls her. */
        fun startForBeFakeInvitedVideo(context: Context, memberId: Int?, fakeId: Int?, videoUrl: String?, callPrice: String?) {
            // Without a member id nothing opens. A null fakeId is stored as 0.
            if (memberId == null) return
            start(context, Intent(context, T1v1Activity::class.java)
                .putExtra("mode", MODE_FAKE_INVITED)
                .putExtra("memberId", memberId)
                .putExtra("fakeId", fakeId ?: 0)
                .putExtra("videoUrl", videoUrl)
                .putExtra("callPrice", callPrice))
        }

        private fun start(context: Context, intent: Intent) {
            // A context that isn't an activity needs a new task. SINGLE_TOP sends a second start
            // to an instance already on top instead of stacking another one.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * The app-wide instance, the same one T1v1Controller forwards to, not one scoped to this
     * activity.
     */
    private val viewModel by lazy { T1v1ViewModel.get() }
    /**
     * Scoped to this activity, so any fragment that fetches it from the activity gets the same
     * instance.
     */
    private val giftViewModel by lazy { ViewModelProvider(this).get(GiftViewModel::class.java) }

    /**
     * Read from the current intent on every use, defaulting to quick match.
     */
    private val mode get() = intent.getIntExtra("mode", MODE_QUICK_MATCH)

    private lateinit var bigVideo: TextureView
    private lateinit var smallVideo: TextureView
    private lateinit var fakeVideo: T1v1PreVideoView
    private lateinit var inviteLayer: View
    private lateinit var inviteStatus: TextView
    private lateinit var accept: Button
    private lateinit var refuse: Button

    /**
     * Set on the first connected status, so a repeated connected update doesn't restart the
     * streams or replace the panel.
     */
    private var connected = false

    private val chatAdapter = T1v1IMChatAdapter()

    /** The call's chat: the texts and gifts of both sides, as the IM delivers them. */
    private val imHandler = object : IMReceiveMessageListenerAdapter() {
        override fun on1v1TextReceived(data: T1v1IMTextInfo) = chatAdapter.add(data)
        override fun on1v1GiftReceived(data: T1v1IMGiftInfo) = chatAdapter.add(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_t1v1)
        bigVideo = findViewById(R.id.t1v1BigVideo)
        smallVideo = findViewById(R.id.t1v1SmallVideo)
        fakeVideo = findViewById(R.id.t1v1FakeVideo)
        inviteLayer = findViewById(R.id.t1v1InviteLayer)
        inviteStatus = findViewById(R.id.t1v1InviteStatus)
        accept = findViewById(R.id.t1v1InviteAccept)
        refuse = findViewById(R.id.t1v1InviteRefuse)

        LiveLogManager.recordUI("T1v1Activity onCreate mode $mode")
        T1v1Service.start(this)
        // Any pending invite notification is cleared once this screen is open. The local camera
        // preview starts full-size in bigVideo until a call connects.
        T1v1BeInvitedHelper.clearT1v1Notification()
        ZegoLiveManager.get().startPreview(bigVideo)

        // Only on a fresh start: after recreation, the fragment manager restores these fragments
        // itself, and replacing them would throw away their restored state. commitNow applies them
        // at once, before the status observer below is registered.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.t1v1FloatGiftContainer, T1v1FloatGiftFragment.newInstance())
                .apply {
                    if (mode == MODE_QUICK_MATCH) {
                        // A gender of 2 gets the receiver's match fragment; any other value gets
                        // the sender's.
                        val match: Fragment = if (self().gender == 2) T1v1ReceiverQuickMatchFragment.newInstance()
                        else T1v1SenderQuickMatchFragment.newInstance()
                        replace(R.id.t1v1MatchContainer, match)
                    }
                }
                .commitNow()
        }

        // The fake invite is drawn from the intent extras, not from the call status.
        if (mode == MODE_FAKE_INVITED) showFakeInvite()

        findViewById<RecyclerView>(R.id.t1v1ChatList).apply {
            // stackFromEnd anchors the messages to the bottom, so new ones appear next to the
            // panel.
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            adapter = chatAdapter
        }
        RongIMMessageHelper.register(imHandler)

        // LiveData hands over its latest value once the screen starts, so a screen opened during
        // an invite or a call draws that state straight away.
        viewModel.t1v1Status.observe(this) { onStatusChanged(it) }
        // The panel's gift dialog: the gift goes to the other side and shows in the call's chat.
        giftViewModel.sendClicked.observe(this) {
            // A null event or a missing member id ignores the click. The destructuring takes the
            // second and third parts as the gift and the amount.
            val (_, gift, amount) = it ?: return@observe
            val memberId = viewModel.t1v1Status.value?.memberId ?: return@observe
            // In the request's callback, the gift is added to the chat locally as a message from
            // self to memberId.
            giftViewModel.reqPrivateChatSendGift(this, memberId, gift.id, amount) {
                chatAdapter.add(T1v1IMGiftInfo(PrivateGiftMessage(giftId = gift.id, giftName = gift.giftName, giftAmount = amount, receiverId = memberId))
                    .apply { user = self().run { T1v1IMUser(id, nickName, age, gender) } })
            }
        }
    }

    private fun showFakeInvite() {
        // Both ids default to 0 when missing; startForBeFakeInvitedVideo always puts both.
        val memberId = intent.getIntExtra("memberId", 0)
        val fakeId = intent.getIntExtra("fakeId", 0)
        fakeVideo.visibility = View.VISIBLE
        fakeVideo.playRemoteUrl(intent.getStringExtra("videoUrl"))
        inviteLayer.visibility = View.VISIBLE
        inviteStatus.text = "邀请你视频通话 ${intent.getStringExtra("callPrice") ?: ""}"
        accept.visibility = View.VISIBLE
        accept.setOnClickListener {
            // Disabled while the request runs, so a second tap can't send a second invite; it is
            // enabled again in the callback.
            accept.isEnabled = false
            // Answering the fake invite sends a new outgoing video invite to that member with the
            // fakeId. From then on, the screen follows the status that invite produces.
            viewModel.requestSenderInvite(this, memberId, T1v1StatusInfo.CALL_TYPE_VIDEO, T1v1StatusInfo.T1v1_SOURCE_INVITE, fakeId) {
                accept.isEnabled = true
            }
        }
        refuse.setOnClickListener {
            viewModel.requestSenderRefuseFakeInvite(memberId, fakeId)
            // Refusing closes the screen at once, without waiting for a status.
            finish()
        }
    }

    private fun onStatusChanged(info: T1v1StatusInfo?) {
        // Null info and any other status leave the views as they are.
        when (info?.callStatus) {
            T1v1StatusInfo.T1v1_STATUS_WAITING, T1v1StatusInfo.T1v1_STATUS_PREPARING -> showWaiting(info)
            T1v1StatusInfo.T1v1_STATUS_CONNECTED -> showConnected(info)
        }
    }

    private fun showWaiting(info: T1v1StatusInfo) {
        // A quick match that the receiver answers by itself (source 1) shows no invite layer.
        if (info.callSource == T1v1StatusInfo.T1v1_SOURCE_MATCH) return
        // A real waiting status hides the fake video, if one was playing.
        fakeVideo.visibility = View.GONE
        inviteLayer.visibility = View.VISIBLE
        findViewById<TextView>(R.id.t1v1InviteNickname).text = info.nickName ?: ""
        findViewById<ImageView>(R.id.t1v1InviteAvatar).loadThumbnails(info.profilePicture, 96, transformation = transformCropCircle)
        val video = info.callType == T1v1StatusInfo.CALL_TYPE_VIDEO
        // selfSender must be exactly true; null is handled as the receiving side.
        if (viewModel.selfSender == true) {
            inviteStatus.text = "正在等待对方接听…"
            accept.visibility = View.GONE
            refuse.text = "取消"
            refuse.setOnClickListener { viewModel.requestSenderCancelInvite() }
        } else {
            inviteStatus.text = if (video) "邀请你视频通话" else "邀请你语音通话"
            accept.visibility = View.VISIBLE
            accept.setOnClickListener { viewModel.requestReceiverAcceptedInvited() }
            refuse.text = "拒绝"
            refuse.setOnClickListener { viewModel.requestReceiverRefuseInvite() }
        }
    }

    private fun showConnected(info: T1v1StatusInfo) {
        if (connected) return
        connected = true
        inviteLayer.visibility = View.GONE
        fakeVideo.visibility = View.GONE
        // The fake video's player is released as soon as the call is up.
        fakeVideo.release()
        findViewById<View>(R.id.t1v1MatchContainer).visibility = View.GONE
        findViewById<View>(R.id.t1v1ChatList).visibility = View.VISIBLE
        // The welcome message is added before the room checks, so it shows even when roomNo or
        // memberId is missing and no stream starts.
        chatAdapter.add(T1v1IMMessage.welcome)
        val roomNo = info.roomNo ?: return
        val memberId = info.memberId ?: return
        // Publishes own stream with own user id as the stream id and plays the peer's stream under
        // memberId, the same naming seen from the other side.
        ZegoLiveManager.get().startPublishingStream(roomNo, self().id.toString(), false)
        // Audio calls publish sound but show no video. Any other call type moves the own preview
        // to smallVideo and plays the peer in bigVideo.
        if (info.callType != T1v1StatusInfo.CALL_TYPE_AUDIO) {
            smallVideo.visibility = View.VISIBLE
            ZegoLiveManager.get().startPreview(smallVideo)
            ZegoLiveManager.get().startPlayingStream(roomNo, memberId.toString(), bigVideo, false)
        }
        val panel: Fragment = if (viewModel.selfSender == true) T1v1SenderPanelFragment.newInstance()
        else T1v1ReceiverPanelFragment.newInstance()
        // commitAllowingStateLoss because a status can arrive after the state is saved, when a
        // plain commit would throw.
        supportFragmentManager.beginTransaction().replace(R.id.t1v1PanelContainer, panel).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Back ends what this screen is doing: an invite, a call or a match.
        val status = viewModel.t1v1Status.value?.callStatus
        when {
            // The order matters. A waiting status splits on selfSender, and the fake-invite branch
            // comes last, so it applies only when none of the call statuses is active.
            status == T1v1StatusInfo.T1v1_STATUS_CONNECTED || status == T1v1StatusInfo.T1v1_STATUS_PREPARING -> viewModel.requestClose()
            status == T1v1StatusInfo.T1v1_STATUS_WAITING && viewModel.selfSender == true -> viewModel.requestSenderCancelInvite()
            status == T1v1StatusInfo.T1v1_STATUS_WAITING -> viewModel.requestReceiverRefuseInvite()
            mode == MODE_FAKE_INVITED -> viewModel.requestSenderRefuseFakeInvite(intent.getIntExtra("memberId", 0), intent.getIntExtra("fakeId", 0))
        }
        // The screen closes whatever the outcome of the request.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops IM messages from reaching this screen's chat adapter after the
        // screen is gone.
        RongIMMessageHelper.unregister(imHandler)
        fakeVideo.release()
        ZegoLiveManager.get().stopPreview()
    }
}
