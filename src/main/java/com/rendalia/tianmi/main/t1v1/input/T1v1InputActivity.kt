/*
 * Shows a transparent, full-screen, bottom-anchored text input for a one-to-one chat, with an
 * emoji panel that can take the place of the soft keyboard. onCreate sets up the window and
 * registers a keyboard listener. It then posts two delayed messages to a main-looper handler: the
 * first focuses the field and raises the keyboard, and the later one builds the emoji view.
 * Keyboard and panel heights are pushed to T1v1IMChatController, and its keyboardOffset is
 * observed to shift the input row. Closing goes through animToFinish, which fades the row and
 * schedules finish, where pending init messages and the keyboard listener are released.
 */
package com.rendalia.tianmi.main.t1v1.input

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.EmotionBean
import com.rendalia.tianmi.databinding.ActivityT1v1InputBinding
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.letter.widgets.EmotionVerticalView
import com.rendalia.tianmi.main.see.tools.SPSoftKeyBoard
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHelper
import com.rendalia.tianmi.main.t1v1.chat.T1v1IMChatController
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.isNullOrZero
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.openKeyBoard
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 一对一聊天输入框
 */
class T1v1InputActivity : PureBaseActivity() {

    companion object {
        private const val EXTRA_OTHER_MEMBER_ID = "otherMemberId"
        fun start(context: Context?, t1v1OtherMemberId: Int?) {
            // Returns without launching when the id fails isNullOrZero or the context is null, so
            // the activity only opens with a usable member id.
            if (t1v1OtherMemberId.isNullOrZero()) return
            if (context == null) return
            context.startActivity(Intent(context, T1v1InputActivity::class.java).apply {
                putExtra(EXTRA_OTHER_MEMBER_ID, t1v1OtherMemberId)
            })
        }
    }

    private val binding by lazy { ActivityT1v1InputBinding.inflate(layoutInflater) }

    private val otherMemberId by lazy {
        // Falls back to -1 when the extra is missing; start never puts a null or zero id.
        intent.getIntExtra(EXTRA_OTHER_MEMBER_ID, -1)
    }

    /**
     * Stays false in this class, so getHighApiEffects reports false.
     */
    private var highApiEffects = false

    override fun getHighApiEffects(): Boolean = highApiEffects


    /**
     * 软键盘
     */
    private var softKeyBoardHelper: SoftKeyBoardHelper? = null

    /**
     * 选择表情
     */
    private var isEmotion: Boolean = false

    /**
     * 当前输入框选择的位置
     */
    private var selectIndex: Int = 0

    /**
     * Handler message codes; they only need to differ from each other.
     */
    private val msgInitEmojiTask = 522
    private val msgInitRisingTask = 521
    private val msgFinishTask = 523
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            msgInitRisingTask -> {
                // Clears any further queued copies so a repeated post still runs the task once.
                it.target.removeMessages(msgInitRisingTask)
                binding.input.apply {
                    requestFocus()
                    ContextCompat.getSystemService(
                        appContext,
                        InputMethodManager::class.java
                    )?.showSoftInput(binding.input, 0)
                }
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
        // Returning true marks every message as handled, including unknown codes.
        true
    }

    private val keyboardListener = object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {

        override fun keyBoardHide(height: Int) {
            // Reports 0 so the chat side drops its keyboard offset.
            T1v1IMChatController.notifyKeyBoardChanged(0)
        }

        override fun keyBoardShow(height: Int) {
            // A visible keyboard means the emoji panel is no longer active, so the icon and
            // isEmotion are reset.
            isEmotionnotify(false)
            T1v1IMChatController.notifyKeyBoardChanged(height)
            // Resizes the emoji panel to the keyboard's height, and passes the new height to the
            // controller.
            updateEmotionHeightBySoftKeyboardHeight(height)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setGravity(Gravity.BOTTOM)
        // Full-size window with no dim and no animations, so the activity overlays the chat screen
        // directly.
        val attributes = window.attributes
        attributes.width = MATCH_PARENT
        attributes.height = MATCH_PARENT
        window.attributes = attributes
        attributes.dimAmount = 0f
        window.setWindowAnimations(0)
        overridePendingTransition(0, 0)
        setContentView(binding.root)
        softKeyBoardHelper = SoftKeyBoardHelper().apply {
            init(this@T1v1InputActivity)
            register(keyboardListener)
        }
        T1v1IMChatController.keyboardOffset.observe(this) {
            log("keyboardOffset $it")
            // The offset is negated, so a positive offset moves the input row upward.
            binding.inputLayout.translationY = -it
        }
        binding.input.hint = "说点什么"

        // Uses the last stored keyboard height; 0 or less falls back to 170dp inside
        // initEmojiAdapter.
        initEmojiAdapter(SPSoftKeyBoard.softKeyBoardHeight)

        binding.inputEmoji.setOnClickListener {
            // Saves the caret before toggling, so emoji inserts and deletes act where the caret
            // was.
            selectIndex = binding.input.selectionStart
            isEmotionnotify(!isEmotion)
        }
        binding.inputSend.setOnClickListener {
            send()
        }
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // 拦截输入区域内的点击，避免触发外部关闭
        binding.inputLayout.setOnClickCallback {
        }
        binding.outside.setOnClickCallback {
            animToFinish()
        }
        // Posted so that viewPanelInputYTool has been measured; the anchor is detached from the
        // bottom and given that height.
        binding.viewPanelInputAnchor.post {
            val anchor = binding.viewPanelInputAnchor
            val params = anchor.layoutParams as ConstraintLayout.LayoutParams?
            if (params != null) {
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                params.height = binding.viewPanelInputYTool.height
            }
            anchor.layoutParams = params
        }

        // The keyboard is raised at 200ms, and the heavier emoji view is built later, at 700ms.
        handler.sendEmptyMessageDelayed(msgInitRisingTask, 200)
        handler.sendEmptyMessageDelayed(msgInitEmojiTask, 700)
    }

    private fun send() {
        // 每次点击发送都置0
        selectIndex = 0
        val textMsg = binding.input.text.toString().trim()
        // Whitespace-only input is trimmed to empty and not sent.
        if (textMsg.isEmpty()) return
        T1v1IMChatController.sendText(otherMemberId, textMsg)
        // 清空输入框
        binding.input.setText("")
        // 让输入框重新获得焦点
        binding.input.requestFocus()
    }

    /**
     * 初始化表情面板
     */
    private fun initEmojiListView() {
        // 先设置可见
        binding.contentEmotion.visibility = View.VISIBLE
        // 拿到控件实例
        EmotionVerticalView(binding.contentEmotion.context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            setLister1(object : EmotionVerticalView.ViewClickLister {

                // 删除
                override fun delEmoji() {
                    binding.input.requestFocus()
                    if (binding.input.text.isEmpty()) {
                        return
                    }
                    // Checks the two chars before the caret as one emotion string. Example: with
                    // selectIndex 4, chars 2..4 are tested; if EmotionHelper.isEmotion accepts
                    // them both are removed, otherwise only char 3 is.
                    if (selectIndex > 1) {
                        if (EmotionHelper.isEmotion(
                            binding.input.text.subSequence(selectIndex - 2, selectIndex).toString()
                        )) binding.input.text.replace(selectIndex - 2, selectIndex, "") else binding.input.text.replace(selectIndex - 1, selectIndex, "")
                    } else if (selectIndex > 0) {
                        binding.input.text.replace(selectIndex - 1, selectIndex, "")
                    } else {
                        // The caret is at 0, so there is nothing before it to delete.
                        return
                    }
                    // Resyncs the saved caret with the field after the edit shrank the text.
                    selectIndex = binding.input.selectionEnd
                }

                // 插入
                override fun selectEmoji(emoji: EmotionBean?) {
                    binding.input.requestFocus()
                    if (emoji == null) return
                    val icon: String = emoji.emotionString
                    // The text may have shrunk since the caret was saved. Example: selectIndex 10
                    // with length 6 becomes 6, which takes the append branch.
                    selectIndex = selectIndex.coerceAtMost(binding.input.text.length)
                    // 如果不相等，说明选择的位置不是最后
                    if (selectIndex != binding.input.text.length) {
                        // 把光标移到插入的点
                        binding.input.setSelection(selectIndex)
                        binding.input.text.insert(selectIndex, icon)
                    } else {
                        binding.input.text.append(icon)
                    }
                    // 重新赋值当前插入点的位置
                    selectIndex = binding.input.selectionEnd
                }
            })
        }.let {
            binding.contentEmotion.addView(it)
        }
    }

    private fun initEmojiAdapter(height: Int) {
        // Example: a stored height of 0 gives 170.dpToPx(), while 800 is used as is.
        val heightReal = if (height <= 0) 170.dpToPx() else height
        binding.contentEmotion.post {
            // The controller is told the panel height even when the layout already matches.
            T1v1IMChatController.notifyExtensionPanelChanged(heightReal)
            // Layout params are only reassigned when the height changes, which avoids a needless
            // relayout.
            if (heightReal != binding.contentEmotion.layoutParams.height) {
                binding.contentEmotion.layoutParams = binding.contentEmotion.layoutParams.apply {
                    this.height = heightReal
                }
            }
        }
    }

    private fun updateEmotionHeightBySoftKeyboardHeight(height: Int) {
        // Runs on each keyboard show; equal heights skip both the resize and the controller
        // notification.
        if (height != binding.contentEmotion.layoutParams.height) {
            log("updateEmotionHeightBySoftKeyboardHeight $height")
            val layoutParams = binding.contentEmotion.layoutParams
            layoutParams.height = height
            binding.contentEmotion.layoutParams = layoutParams
            initEmojiAdapter(height)
        }
    }

    /**
     * A true tag shows the emoji panel by closing the keyboard and switching the icon to the
     * keyboard image; false reopens the keyboard.
     */
    private fun isEmotionnotify(tag: Boolean) {
        binding.input.requestFocus()
        if (tag) { // tag为真时显示表情面板，收起软键盘
            binding.inputEmoji.setImageResource(R.mipmap.img_dynamic_comment_keyword)
            this.closeKeyBoard()
        } else {
            binding.inputEmoji.setImageResource(R.mipmap.img_dynamic_comment_emoj)
            this.openKeyBoard(binding.input)
        }
        isEmotion = tag
    }

    private var hasBackPressed = false

    override fun onBackPressed() {
        // Ignores repeated back presses while the close animation and delayed finish are pending.
        if (hasBackPressed) return
        hasBackPressed = true
        animToFinish()
    }

    private fun animToFinish() {
        // Finish is delayed 300ms, past the 200ms fade, so the row has faded before the activity
        // ends.
        handler.sendEmptyMessageDelayed(msgFinishTask, 300)
        // Zeroes the chat side's keyboard and panel offsets right away, without waiting for
        // finish.
        T1v1IMChatController.notifyKeyBoardChanged(0)
        T1v1IMChatController.notifyExtensionPanelChanged(0)
        binding.inputLayout
            .animate()
            .alpha(0f)
            .setDuration(200)
            .start()
    }

    override fun finish() {
        super.finish()
        // Sets the close transition to a fade, overriding the zero enter animation used on open.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Drops init tasks still queued, so they cannot touch the views after finish.
        handler.removeMessages(msgInitEmojiTask)
        handler.removeMessages(msgInitRisingTask)
        T1v1IMChatController.notifyKeyBoardChanged(0)
        T1v1IMChatController.notifyExtensionPanelChanged(0)
        // Stops keyboard callbacks, so the listener no longer notifies the controller for this
        // closed screen.
        softKeyBoardHelper?.unregister(keyboardListener)
        softKeyBoardHelper?.release()
    }
}
