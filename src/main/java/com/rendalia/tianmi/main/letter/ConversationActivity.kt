package com.rendalia.tianmi.main.letter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.databinding.LayoutExtensionBinding
import com.rendalia.tianmi.main.giftbag.GiftDialogFragment
import com.rendalia.tianmi.main.giftbag.GiftViewModel
import com.rendalia.tianmi.main.giftbag.bag.TYPE_FANS_GIFT
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage
import com.rendalia.tianmi.main.letter.widgets.ConversationTitleLayout
import com.rendalia.tianmi.main.letter.widgets.TruthButton
import com.rendalia.tianmi.main.yole.custom.gift.BigGiftViewModel
import com.rendalia.tianmi.main.yole.voice.RecordHelper
import com.rendalia.tianmi.main.yole.voice.VoicePressedView
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.sdk.rong.RongIMMessageSender
import com.rendalia.tianmi.tools.others.isNullOrZero
import com.rendalia.tianmi.tools.others.setOnClickCallback
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.io.File
import java.util.Locale

/**
 * 私聊: the conversation with one member (TianMiConversationFragment) under its title bar, and the
 * input bar: text, emoji, voice, album image, gift and the truth-words game.
 */
class ConversationActivity : PureBaseActivity() {

    companion object {
        private const val EXTRA_MEMBER_ID = "memberId"
        private const val EXTRA_TITLE = "title"
        /**
         * Lets onActivityResult tell an album pick from other results.
         */
        private const val REQUEST_ALBUM = 1001

        /** A null or 0 member opens nothing. */
        fun start(context: Context, memberId: Int?, title: String?) {
            if (memberId.isNullOrZero()) return
            // The URI has the app's process name as host, the lowercased private type as path, and
            // targetId and title as query values; a null title becomes "" in the URI but stays
            // null in the extra.
            val uri = Uri.parse("rong://" + context.applicationInfo.processName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.US))
                .appendQueryParameter("targetId", memberId.toString())
                .appendQueryParameter("title", title ?: "").build()
            val intent = Intent(context, ConversationActivity::class.java)
                .setData(uri)
                .putExtra(EXTRA_MEMBER_ID, memberId)
                .putExtra(EXTRA_TITLE, title)
            // A context that is not an Activity needs the new-task flag, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startPrivateChat(context: Context, memberId: Int?, title: String?) = start(context, memberId, title)
    }

    /**
     * A missing extra gives 0, which start never passes.
     */
    private val memberId by lazy { intent.getIntExtra(EXTRA_MEMBER_ID, 0) }

    private val viewModel by lazy { ViewModelProvider(this).get(ConversationViewModel::class.java) }
    private val giftViewModel by lazy { ViewModelProvider(this).get(GiftViewModel::class.java) }
    private val bigGiftViewModel by lazy { ViewModelProvider(this).get(BigGiftViewModel::class.java) }

    /**
     * Bound in onCreate; the handlers and helpers below depend on it being set.
     */
    private lateinit var extension: LayoutExtensionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation)
        findViewById<ConversationTitleLayout>(R.id.conversationTitleLayout).init(memberId, intent.getStringExtra(EXTRA_TITLE))
        // Committed at once so the fragment exists before the rest of onCreate, and without
        // throwing if the state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.conversationContainer, TianMiConversationFragment.newInstance(memberId))
            .commitNowAllowingStateLoss()
        // Opening the chat marks this member's private conversation as read.
        RongIMManager2.clearUnreadStatus(Conversation.ConversationType.PRIVATE, memberId.toString())

        extension = LayoutExtensionBinding.bind(findViewById(R.id.extension))
        extension.btnSend.setOnClickCallback { sendText() }
        extension.tvEmotion.setOnClickCallback { toggleEmotionPanel() }
        extension.tvAlbum.setOnClickCallback {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM)
        }
        extension.tvGift.setOnClickCallback {
            GiftDialogFragment.newInstance(GiftDialogFragment.REFER_PRIVATE).show(supportFragmentManager)
        }
        initVoice()
        initEmotionPanel()

        val truthButton = findViewById<TruthButton>(R.id.truthButton)
        // The truth button needs the other member's gender, so it is set up only once a non-null
        // profile arrives.
        viewModel.userInfo.observe(this) {
            if (it != null) truthButton.setMemberInfo(memberId, it.gender)
        }
        giftViewModel.sendClicked.observe(this) {
            // A null event is ignored; otherwise it unpacks into the gift type, the gift and the
            // amount.
            val (type, gift, amount) = it ?: return@observe
            // Fans-gift items go through the bag request and every other type through the plain
            // gift request; both pass showGiftMessage as the callback.
            if (type == TYPE_FANS_GIFT) {
                giftViewModel.reqPrivateChatSendBagGift(this, memberId, gift.id, amount) { showGiftMessage(gift, amount) }
            } else {
                giftViewModel.reqPrivateChatSendGift(this, memberId, gift.id, amount) { showGiftMessage(gift, amount) }
            }
        }
    }

    private fun sendText() {
        // Whitespace-only input is not sent, and the text is sent trimmed; the box is cleared only
        // after a send.
        val text = extension.editMsg.text.toString().trim()
        if (text.isEmpty()) return
        RongIMMessageSender.sendTextMessage(memberId, text)
        extension.editMsg.setText("")
    }

    private fun initEmotionPanel() {
        val adapter = EmotionPagerAdapter()
        adapter.setListener {
            // The emoji goes in at the cursor; a selectionStart of -1 is clamped to 0, which
            // inserts at the front.
            extension.editMsg.text.insert(extension.editMsg.selectionStart.coerceAtLeast(0), EmotionHelper.getEmojiStringByUnicode(it))
        }
        adapter.set(EmotionHelper.queryEmotionList())
        extension.emotionViewpager.adapter = adapter
        // The three emoji views start hidden and are always toggled together.
        extension.contentEmotion.visibility = View.GONE
        extension.emotionViewpager.visibility = View.GONE
        extension.emotionIndicator.visibility = View.GONE
    }

    private fun toggleEmotionPanel() {
        // The pager's visibility alone decides whether the panel is shown, so the three views must
        // stay in step.
        val show = extension.emotionViewpager.visibility != View.VISIBLE
        val visibility = if (show) View.VISIBLE else View.GONE
        extension.contentEmotion.visibility = visibility
        extension.emotionViewpager.visibility = visibility
        extension.emotionIndicator.visibility = visibility
    }

    private fun initVoice() {
        val voicePressed = findViewById<VoicePressedView>(R.id.voicePressed)
        extension.tvVoiceMsg.setOnClickCallback {
            voicePressed.visibility = if (voicePressed.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        voicePressed.setCallback(object : VoicePressedView.PressCallback {
            override fun onStartRecord() = RecordHelper.startRecord()

            override fun onStopRecord() {
                // Recording stops before the voice message is sent; cancelling only stops it, so
                // nothing is sent.
                RecordHelper.stopRecord()
                RecordHelper.sendVoiceMsg(supportFragmentManager, memberId)
            }

            override fun onCancelRecord() = RecordHelper.stopRecord()

            override fun onRecordMoveOut(isMoveOut: Boolean) {}
        })
    }

    /**
     * The gift went through: it shows in the conversation as sent by this user (the server delivers
     * it to the other member) and plays its animation.
     */
    private fun showGiftMessage(gift: GiftListBean, amount: Int) {
        // The diamond cost is price times amount, with a null price counting as 0; e.g. price 10
        // and amount 3 give 30.
        val content = PrivateGiftMessage(
            giftId = gift.id, giftName = gift.giftName, giftImgUrl = gift.giftImgUrl, giftPrice = gift.giftPrice,
            srcUrl = gift.srcUrl, srcUrl540 = gift.srcUrl540, giftType = gift.giftType, giftAmount = amount,
            receiverId = memberId, deductDiamondNum = (gift.giftPrice ?: 0) * amount
        )
        // Inserted locally with the status SENT, so no send is made from here.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, memberId.toString(),
            Message.SentStatus.SENT, content, null)
        // Hands the gift and amount to the big-gift view model for its animation.
        bigGiftViewModel.put(gift, amount)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful album result that has a URI goes on; anything else is dropped after
        // the base class has seen it.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || uri == null) return
        // The picked image is copied into the cache so the sender has a file path to upload.
        val file = File(cacheDir, "album_${System.currentTimeMillis()}.jpg")
        // Both streams are closed by use, even if the copy throws; the time-stamped name gives
        // each pick its own file.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        RongIMMessageSender.sendImageMessage(memberId, listOf(file.absolutePath))
    }
}
