/*
 * A dimmed, bottom-anchored screen for quick replies to one member: it hosts a conversation
 * fragment above an input bar with a switchable emoji panel. start() refuses a null or zero id, or
 * a second copy already on the stack, and builds an intent carrying extras plus a conversation
 * URI. Keyboard and emoji-panel heights go to QuickChatController, whose LiveData offsets then
 * shift the conversation and input bar with translationY instead of resizing them. A main-thread
 * Handler runs delayed steps: show the keyboard, build the emoji view, and finish after the
 * fade-out. release(), guarded by released, undoes registrations and offsets once, whether
 * finish() or onDestroy() reaches it first.
 */
package com.rendalia.tianmi.main.letter.quick

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.EmotionBean
import com.rendalia.tianmi.databinding.ActivityQuickConversationBinding
import com.rendalia.tianmi.main.letter.TianMiConversationFragment
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.letter.widgets.ConversationContentLayout
import com.rendalia.tianmi.main.letter.widgets.EmotionVerticalView
import com.rendalia.tianmi.main.letter.widgets.topnew.LetterTopNewMessageHelper
import com.rendalia.tianmi.main.see.tools.SPSoftKeyBoard
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHelper
import com.rendalia.tianmi.main.t1v1.input.T1v1InputActivity
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.isNullOrZero
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.openKeyBoard
import com.rendalia.tianmi.tools.others.setOnClickCallback
import io.rong.push.RongPushClient
import java.util.Locale

/**
 * Extra keys written by start() and read by the lazy title and memberId properties.
 */
private const val EXTRA_TITLE = "title"
private const val EXTRA_MEMBER_ID = "memberId"

class QuickConversationActivity : PureBaseActivity() {

    /**
     * Throws if the intent has no extras or no title string.
     */
    private val title by lazy {
        intent.extras?.getString(EXTRA_TITLE)!!
    }

    /**
     * A missing key gives -2; the !! throws only when the intent has no extras at all.
     */
    private val memberId by lazy {
        intent.extras?.getInt(EXTRA_MEMBER_ID, -2)!!
    }

    private val binding by lazy {
        ActivityQuickConversationBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * 开始会话
         */
        fun start(memberId: Int?, title: String) {
            // Uses the top activity as the context and quietly does nothing if there is none.
            val context = Activities.get().top ?: return
            if (memberId.isNullOrZero()) return
            val id = memberId ?: return
            // Keeps at most one instance on the stack; a second call while one exists is ignored.
            if (Activities.get().contains(QuickConversationActivity::class.java)) return
            val intent = Intent(context, QuickConversationActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(EXTRA_MEMBER_ID, id)
            bundle.putString(EXTRA_TITLE, title)
            val uri =
                Uri.parse("rong://" + context.applicationInfo.processName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(
                        RongPushClient.ConversationType.PRIVATE.getName().lowercase(Locale.US)
                    )
                    .appendQueryParameter("targetId", id.toString())
                    .appendQueryParameter("title", title).build()
            intent.data = uri
            intent.putExtras(bundle)
            context.startActivity(intent)
            // Any T1v1InputActivity is finished once this screen has been launched.
            Activities.get().finish(T1v1InputActivity::class.java)
        }
    }

    /**
     * Handler what-codes; they only need to differ from one another.
     */
    private val msgInitRisingTask = 521
    private val msgInitEmojiTask = 522
    private val msgFinishTask = 523

    /**
     * Each case first removes any queued copies of its own code, so duplicates collapse into one
     * run; returning true marks the message handled.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            msgInitRisingTask -> {
                it.target.removeMessages(msgInitRisingTask)
                binding.input.requestFocus()
                ContextCompat.getSystemService(appContext, InputMethodManager::class.java)
                    ?.showSoftInput(binding.input, 0)
            }
            msgInitEmojiTask -> {
                it.target.removeMessages(msgInitEmojiTask)
                initEmojiListView()
            }
            msgFinishTask -> {
                it.target.removeMessages(msgFinishTask)
                finish()
            }
        }
        true
    }

    private var softKeyBoardHelper: SoftKeyBoardHelper? = null

    /**
     * On show, leaves emoji mode, reports the keyboard height, and resizes the emoji panel to that
     * height so both occupy the same space.
     */
    private val keyboardListener = object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
            isEmotionnotify(false)
            QuickChatController.notifyKeyBoardChanged(height)
            updateEmotionHeightBySoftKeyboardHeight(height)
        }

        override fun keyBoardHide(height: Int) {
            // Always reports 0, whatever height is passed in.
            QuickChatController.notifyKeyBoardChanged(0)
        }
    }

    /**
     * Caret position saved before focus or keyboard changes, used for emoji insert and delete;
     * send() resets it to 0.
     */
    private var selectIndex = 0

    /**
     * Makes back presses after the first one do nothing while the close animation runs.
     */
    private var hasBackPressed = false

    /**
     * True while the emoji panel is shown in place of the keyboard.
     */
    private var isEmotion = false

    private var released = false

    override fun getHighApiEffects() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-size window pinned to the bottom with 50% dim and no window animations.
        window.setGravity(Gravity.BOTTOM)
        window.attributes.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.dimAmount = 0.5f
            window.attributes = it
        }
        window.setDimAmount(0.5F)
        window.setWindowAnimations(0)
        overridePendingTransition(0, 0)

        setContentView(binding.root)
        // Registered here and unregistered in release().
        softKeyBoardHelper = SoftKeyBoardHelper().apply {
            init(this@QuickConversationActivity)
            register(keyboardListener)
        }
        adjustLayoutDeleteConstraint()

        // Marks this member as the one being quick-chatted; release() clears it with null.
        LetterTopNewMessageHelper.setQuickChatingMemberId(memberId)
        // A synchronous commit, so the fragment is attached before the rest of onCreate runs.
        supportFragmentManager.beginTransaction().replace(
            R.id.conversation, TianMiConversationFragment.newInstance(memberId)
        ).commitNowAllowingStateLoss()
        binding.conversationTitle.text = title

        // Positive offsets move the view up by that many pixels.
        QuickChatController.messageContentOffset.observe(this) {
            log("messageContentOffset ${-it}")
            binding.conversation.translationY = -it
        }
        QuickChatController.keyboardOffset.observe(this) {
            binding.inputLayout.translationY = -it
        }

        binding.input.hint = "快捷回复"
        // Starts from the stored keyboard height; initEmojiAdapter falls back to 170dp when it is
        // zero or less.
        initEmojiAdapter(SPSoftKeyBoard.softKeyBoardHeight)
        binding.inputEmoji.setOnClickListener {
            selectIndex = binding.input.selectionStart
            isEmotionnotify(!isEmotion)
        }
        binding.inputSend.setOnClickListener {
            send()
        }
        binding.input.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEND) {
                send()
                true
            } else false
        }

        binding.inputLayout.setOnClickCallback(callback = QuickConversationActivityOnCreateClosure6)
        // A tap outside the chat area closes with the fade animation rather than at once.
        binding.outside.setOnClickCallback {
            animToFinish()
        }
        binding.conversationTitle.setOnClickCallback {
            closeKeyBoard()
            selectIndex = binding.input.selectionStart
            isEmotionnotify(false)
        }
        // Touching the message list hides the keyboard, keeps focus on the input, and resets the
        // panel offset to 0.
        binding.conversation.setListener(object : ConversationContentLayout.Callback {
            override fun onTouchContent() {
                closeKeyBoard()
                selectIndex = binding.input.selectionStart
                binding.input.requestFocus()
                QuickChatController.notifyExtensionPanelChanged(0)
                isEmotion = false
            }
        })

        // 延迟弹出软键盘并初始化表情列表
        binding.input.requestFocus()
        // The keyboard is requested at 600 ms and the emoji view is built at 800 ms.
        handler.sendEmptyMessageDelayed(msgInitRisingTask, 600)
        handler.sendEmptyMessageDelayed(msgInitEmojiTask, 800)
    }

    private fun send() {
        selectIndex = 0
        // Trimmed, so whitespace-only input sends nothing; "  hi " is sent as "hi" and the field
        // is cleared.
        val text = binding.input.text.toString().trim()
        if (text.isEmpty()) {
            return
        }
        QuickChatController.sendText(memberId, text)
        binding.input.setText("")
    }

    /**
     * 初始化表情列表
     */
    private fun initEmojiListView() {
        binding.contentEmotion.visibility = View.VISIBLE
        // A new view is added on every call; constraints of 0 (the parent id) center it
        // horizontally and pin it to the bottom.
        val emotionVerticalView =
            EmotionVerticalView(binding.contentEmotion.context).also { view ->
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = 0
                    endToEnd = 0
                    bottomToBottom = 0
                }
                binding.contentEmotion.addView(view, params)
            }
        emotionVerticalView.setLister1(object : EmotionVerticalView.ViewClickLister {
            override fun delEmoji() {
                binding.input.requestFocus()
                if (binding.input.text.isEmpty()) {
                    return
                }
                // With two or more characters before the caret, those two are tested as one emoji
                // code and removed together; otherwise one character goes. For example, with the
                // caret at 5, the range 3..5 is checked.
                if (selectIndex > 1) {
                    val lastChar = binding.input.text.subSequence(selectIndex - 2, selectIndex)
                        .toString()
                    if (EmotionHelper.isEmotion(lastChar)) {
                        binding.input.text.replace(selectIndex - 2, selectIndex, "")
                    } else {
                        binding.input.text.replace(selectIndex - 1, selectIndex, "")
                    }
                } else if (selectIndex > 0) {
                    binding.input.text.replace(selectIndex - 1, selectIndex, "")
                } else {
                    return
                }
                // The saved caret follows the edit so the next delete or insert starts from the
                // new position.
                selectIndex = binding.input.selectionEnd
            }

            override fun selectEmoji(emotion: EmotionBean?) {
                binding.input.requestFocus()
                emotion?.let {
                    val emojiCode = emotion.emotionString
                    // Clamped because the text may have shrunk since the caret was saved; with
                    // index 10 and length 4 the emoji is appended at the end.
                    selectIndex = selectIndex.coerceAtMost(binding.input.text.length)
                    if (selectIndex != binding.input.text.length) {
                        binding.input.setSelection(selectIndex)
                        binding.input.text.insert(selectIndex, emojiCode)
                    } else {
                        binding.input.text.append(emojiCode)
                    }
                    selectIndex = binding.input.selectionEnd
                }
            }
        })
    }

    /**
     * 设置表情面板高度
     */
    private fun initEmojiAdapter(targetHeight: Int) {
        // Zero or negative means no keyboard height is known yet.
        val moveHeight = when {
            targetHeight <= 0 -> dpToPx(170)
            else -> targetHeight
        }
        // Posted so it runs after layout; the params are reassigned only when the height actually
        // differs.
        binding.contentEmotion.post {
            QuickChatController.notifyExtensionPanelChanged(moveHeight)
            if (moveHeight != binding.contentEmotion.layoutParams.height) {
                binding.contentEmotion.layoutParams = binding.contentEmotion.layoutParams.also {
                    it.height = moveHeight
                }
            }
        }
    }

    /**
     * 更新表情高度为键盘高度
     */
    private fun updateEmotionHeightBySoftKeyboardHeight(keyboardHeight: Int) {
        // After the params are set here, initEmojiAdapter sees equal heights and only reports the
        // panel height to the controller.
        if (keyboardHeight != binding.contentEmotion.layoutParams.height) {
            log("updateEmotionHeightBySoftKeyboardHeight $keyboardHeight")
            binding.contentEmotion.layoutParams = binding.contentEmotion.layoutParams.also {
                it.height = keyboardHeight
            }
            initEmojiAdapter(keyboardHeight)
        }
    }

    /**
     * 显示隐藏键盘与表情
     */
    private fun isEmotionnotify(it: Boolean) {
        binding.input.requestFocus()
        if (it) {
            closeKeyBoard()
            QuickChatController.notifyExtensionPanelChanged(binding.contentEmotion.height)
        } else {
            openKeyBoard(binding.input)
        }
        isEmotion = it
    }

    override fun onBackPressed() {
        if (hasBackPressed) {
            return
        }
        hasBackPressed = true
        animToFinish()
    }

    private fun animToFinish() {
        // The 150 ms delay matches the alpha fade, and both offsets drop to 0 immediately so the
        // views slide back while it fades.
        handler.sendEmptyMessageDelayed(msgFinishTask, 150)
        QuickChatController.notifyKeyBoardChanged(0)
        QuickChatController.notifyExtensionPanelChanged(0)
        binding.inputLayout.animate().alpha(0F).setDuration(150).start()
    }

    /**
     * Uses a custom exit transition; release() may therefore run before onDestroy().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            R.anim.slide_fade_out_quick_chat
        )
        release()
    }

    /**
     * Also covers destruction that never went through finish(); the released flag stops a second
     * run.
     */
    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    private fun release() {
        if (released) {
            return
        }
        released = true
        // Pending keyboard and emoji-build messages are dropped.
        handler.removeMessages(msgInitEmojiTask)
        handler.removeMessages(msgInitRisingTask)
        QuickChatController.notifyKeyBoardChanged(0)
        QuickChatController.notifyExtensionPanelChanged(0)
        softKeyBoardHelper?.unregister(keyboardListener)
        softKeyBoardHelper?.release()
        LetterTopNewMessageHelper.setQuickChatingMemberId(null)
    }

    /**
     * After the first layout, each view loses one constraint and keeps a fixed height at its
     * measured size, so its size no longer follows that constraint.
     */
    private fun adjustLayoutDeleteConstraint() {
        binding.viewPanelInputAnchor.post {
            binding.viewPanelInputAnchor.layoutParams =
                (binding.viewPanelInputAnchor.layoutParams as ConstraintLayout.LayoutParams?)?.also {
                    it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    // The anchor takes the height of viewPanelInputYTool.
                    it.height = binding.viewPanelInputYTool.height
                }
        }
        binding.chatLayout.post {
            binding.chatLayout.layoutParams =
                (binding.chatLayout.layoutParams as ConstraintLayout.LayoutParams?)?.also {
                    it.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    it.height = binding.chatLayout.height
                }
            // Reports the conversation's measured height once chatLayout has been fixed.
            QuickChatController.notifyRecyclerViewHeight(binding.conversation.height)
        }
        binding.chatTopSpacing.post {
            binding.chatTopSpacing.layoutParams =
                (binding.chatTopSpacing.layoutParams as ConstraintLayout.LayoutParams?)?.also {
                    it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    it.height = binding.chatTopSpacing.height
                }
        }
    }
}
