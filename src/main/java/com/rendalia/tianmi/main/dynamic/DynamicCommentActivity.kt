/*
 * Shows a bottom-docked, dimmed input screen for posting a comment on a dynamic post, or a reply
 * to one of its comments. The caller starts it through start, and the post id, type, comment id
 * and nickname are read lazily from the intent extras. A SoftKeyBoardHelper listener reports
 * keyboard heights to ConversationKeyboardViewModel. Its keyboardOffset LiveData lifts the input
 * container, and the heights also size the emoji panel. Emoji picks and deletes edit the text at
 * the cursor index saved in selectIndex, and send passes the text to requestDynamicComment. finish
 * releases the keyboard helper.
 */
package com.rendalia.tianmi.main.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.EmotionBean
import com.rendalia.tianmi.databinding.ActivityDynamicCommentBinding
import com.rendalia.tianmi.main.letter.panel.ConversationKeyboardViewModel
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.letter.widgets.EmotionVerticalView
import com.rendalia.tianmi.main.see.tools.SPSoftKeyBoard
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHelper
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.mainHandler
import com.rendalia.tianmi.tools.others.openKeyBoard
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class DynamicCommentActivity : PureBaseActivity() {
    companion object {
        private const val DYNAMIC_ID = "DYNAMIC_ID"
        private const val DYNAMIC_COMMENT_TYPE = "DYNAMIC_COMMENT_TYPE"
        private const val DYNAMIC_COMMENT_ID = "DYNAMIC_COMMENT_ID"
        private const val DYNAMIC_COMMENT_NICKNAME = "DYNAMIC_COMMENT_NICKNAME"
        fun start(context: Context?, dynamicId: Int, dynamicType: Int, commentId: Int?, toNickName: String?) {
            // A null context returns without doing anything, so no screen opens.
            context ?: return
            Intent(context, DynamicCommentActivity::class.java).apply {
                putExtra(DYNAMIC_ID, dynamicId)
                putExtra(DYNAMIC_COMMENT_TYPE, dynamicType)
                putExtra(DYNAMIC_COMMENT_ID, commentId)
                putExtra(DYNAMIC_COMMENT_NICKNAME, toNickName)
                context.startActivity(this)
            }
        }
    }

    override fun getHighApiEffects(): Boolean = false

    private val binding: ActivityDynamicCommentBinding by lazy { ActivityDynamicCommentBinding.inflate(layoutInflater) }
    private val keyboardViewModel by viewModels<ConversationKeyboardViewModel>()
    private var softKeyBoardHelper: SoftKeyBoardHelper? = null

    //动态id
    private val dynamicId by lazy { intent.getIntExtra(DYNAMIC_ID, 0) }

    //评论类型，1表示发表评论，其他表示回复某个人的评论
    private val dynamicCommentType by lazy { intent.getIntExtra(DYNAMIC_COMMENT_TYPE, 0) }

    //动态评论ID
    private val dynamicCommentId by lazy { intent.getIntExtra(DYNAMIC_COMMENT_ID, 0) }

    //动态评论用户昵称
    private val dynamicCommentNickname by lazy { intent.getStringExtra(DYNAMIC_COMMENT_NICKNAME) }

    private val keyboardListener = object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
        // When the keyboard appears, the screen leaves emoji mode and resizes the emoji panel to
        // the keyboard's height, so switching between the two keeps the same footprint.
        override fun keyBoardShow(height: Int) {
            isEmotionnotify(false)
            keyboardViewModel.notifyKeyBoardChanged(height)
            updateEmotionHeightBySoftKeyboardHeight(height)
        }

        override fun keyBoardHide(height: Int) {
            // Hiding the keyboard reports a height of 0 to the view model, which the offset
            // observer uses to move the container.
            keyboardViewModel.notifyKeyBoardChanged(0)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window docks at the bottom and fills the screen with a 0.5 dim, so the calling
        // screen shows darkened behind it; animations are set to 0 so the screen opens without a
        // transition.
        window.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        //透明度
        lp.dimAmount = 0.5f
        window.attributes = lp
        //透明度
        window.setDimAmount(0.5f)
        window.setWindowAnimations(0)
        overridePendingTransition(0, 0)
        setContentView(binding.root)
        softKeyBoardHelper = SoftKeyBoardHelper().apply {
            init(this@DynamicCommentActivity)
            register(keyboardListener)
        }
        keyboardViewModel.keyboardOffset.observe(this) { offsetHeight ->
            log("keyboardOffset $offsetHeight")
            // The offset is negated because a negative translationY moves the container up by that
            // many pixels.
            binding.conDynamicCommentWai.translationY = -offsetHeight
        }
        //文字提示
        if (dynamicCommentType == 1) {
            binding.editDynamicCommentInput.hint = "发表评论"
        } else {
            binding.editDynamicCommentInput.hint = "回复 $dynamicCommentNickname"
        }
        // The emoji panel starts at the last stored keyboard height; initEmojiAdapter falls back
        // to 170dp if that height is not positive.
        initEmojiAdapter(SPSoftKeyBoard.softKeyBoardHeight)
        //表情点击
        binding.imgDynamicCommentEmoj.setOnClickListener {
            // The cursor is saved before the toggle moves focus or the keyboard, and the emoji
            // callbacks insert or delete at this saved index.
            selectIndex = binding.editDynamicCommentInput.selectionStart
            isEmotionnotify(!isEmotion)
        }
        //文字发送
        binding.txtDynamicCommentSend.setOnClickCallback {
            send()
        }
        //阻止触摸事件结束
        binding.conDynamicCommentWai.setOnClickCallback {}
        //关闭页面
        binding.vDynamicCommentBg.setOnClickCallback {
            finish()
        }
        // The post runs after layout, so viewPanelInputYTool has a measured height; the anchor is
        // detached from the bottom and given the toolbar's height.
        binding.viewPanelInputAnchor.post {
            binding.viewPanelInputAnchor.layoutParams = (binding.viewPanelInputAnchor.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                height = binding.viewPanelInputYTool.height
            }
        }
        //传统软键盘的监听
        binding.editDynamicCommentInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //发送
                send()
            }
            // Returning false lets the editor still run its default action handling after send.
            false
        }
        // After 200 ms, unless the screen is already finishing, the emoji area becomes visible and
        // the keyboard opens on the input.
        mainHandler.postDelayed({
            if (isFinishing) {
                return@postDelayed
            }
            //显示表情面板区域
            binding.contentEmotion.visibility = View.VISIBLE
            //显示键盘
            binding.editDynamicCommentInput.requestFocus()
            ContextCompat.getSystemService(appContext, InputMethodManager::class.java)?.showSoftInput(binding.editDynamicCommentInput, 0)
        }, 200L)
        //颜表情处理
        binding.emotionListView.lister1 = object : EmotionVerticalView.ViewClickLister {
            override fun delEmoji() {
                binding.editDynamicCommentInput.requestFocus()
                if (binding.editDynamicCommentInput.text.isEmpty()) {
                    return
                }
                // Index 0 deletes nothing. Index 1 deletes character 0. For a larger index, say 5,
                // characters 3 to 5 are checked with EmotionHelper.isEmotion: if they match, both
                // are removed, otherwise only character 4 is removed.
                if (selectIndex <= 0) {
                    return
                } else if (selectIndex > 1) {
                    val emotionKey = binding.editDynamicCommentInput.text.subSequence(selectIndex - 2, selectIndex).toString()
                    if (EmotionHelper.isEmotion(emotionKey)) {
                        binding.editDynamicCommentInput.text.replace(selectIndex - 2, selectIndex, "")
                    } else {
                        binding.editDynamicCommentInput.text.replace(selectIndex - 1, selectIndex, "")
                    }
                } else {
                    binding.editDynamicCommentInput.text.replace(selectIndex - 1, selectIndex , "")
                }
                // selectIndex is re-synced to the cursor after the edit so the next delete or
                // insert starts from there.
                selectIndex = binding.editDynamicCommentInput.selectionEnd
            }

            override fun selectEmoji(emoji: EmotionBean?) {
                binding.editDynamicCommentInput.requestFocus()
                if (emoji != null) {
                    val tempstr = emoji.emotionString
                    // The clamp stops an insert past the end when the text has shrunk, for example
                    // with selectIndex 10 and length 6 it becomes 6 and the append branch runs.
                    selectIndex = selectIndex.coerceAtMost(binding.editDynamicCommentInput.text.length)
                    if (selectIndex != binding.editDynamicCommentInput.text.length) {
                        binding.editDynamicCommentInput.setSelection(selectIndex)
                        binding.editDynamicCommentInput.text.insert(selectIndex, tempstr)
                    } else {
                        binding.editDynamicCommentInput.text.append(tempstr)
                    }
                    selectIndex = binding.editDynamicCommentInput.selectionEnd
                }
            }
        }
    }

    private fun send() {
        // The cursor index resets before the check, so even an empty send, which makes no request,
        // resets it.
        selectIndex = 0
        val str = binding.editDynamicCommentInput.text.toString()
        if (TextUtils.isEmpty(str)) {
            return
        }
        // Screen type 1 becomes API type 1 with no reply id; any other type becomes API type 2
        // with dynamicCommentId.
        if (dynamicCommentType == 1) {
            //发送评论请求
            requestDynamicComment(dynamicId, 1, str, null)
        } else {
            //发送回复请求
            requestDynamicComment(dynamicId, 2, str, dynamicCommentId)
        }
    }

    private fun initEmojiAdapter(targetHeight: Int) {
        var currentEmojiPanelHeight = targetHeight
        if (currentEmojiPanelHeight <= 0) {
            currentEmojiPanelHeight = 170.dpToPx() //输入法高度
        }
        // The post waits until contentEmotion has layout params. The view model is always told the
        // panel height, and the layout is resized only when the height differs.
        binding.contentEmotion.post {
            keyboardViewModel.notifyExtensionPanelChanged(currentEmojiPanelHeight)
            if (currentEmojiPanelHeight != binding.contentEmotion.layoutParams.height) {
                binding.contentEmotion.updateLayoutParams {
                    height = currentEmojiPanelHeight
                }
            }
        }
    }

    /**
     * 根据软键盘的实时高度，调整表情面板的高度。
     */
    private fun updateEmotionHeightBySoftKeyboardHeight(keyboardHeight: Int) {
        // Nothing happens when the height already matches. Otherwise the panel is resized, and
        // initEmojiAdapter then reports the new height, where its own size check no longer finds a
        // difference.
        if (keyboardHeight != binding.contentEmotion.layoutParams.height) {
            log("updateEmotionHeightBySoftKeyboardHeight $keyboardHeight")
            binding.contentEmotion.updateLayoutParams {
                height = keyboardHeight
            }
            //同步表情面板高度
            initEmojiAdapter(keyboardHeight)
        }
    }

    //是否为表情模式
    private var isEmotion = false
    private fun isEmotionnotify(isEmotion: Boolean) {
        // Focus goes to the input in both modes. True swaps the icon to the keyboard image and
        // closes the keyboard, false does the reverse, and then the flag is stored.
        binding.editDynamicCommentInput.requestFocus()
        if (isEmotion) {
            binding.imgDynamicCommentEmoj.setImageResource(R.mipmap.img_dynamic_comment_keyword)
            closeKeyBoard()
        } else {
            binding.imgDynamicCommentEmoj.setImageResource(R.mipmap.img_dynamic_comment_emoj)
            this.openKeyBoard(binding.editDynamicCommentInput)
        }
        this.isEmotion = isEmotion
    }

    //上次输入焦点所在的view
    var focusedView: View? = null
    var pendingCollapseKeyword = false
    private var selectIndex = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On press, the code notes whether the tap lands outside the focused EditText and
        // remembers that view. On release, it hides the keyboard only if such a tap started. The
        // event always reaches super, so the views still handle it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            pendingCollapseKeyword = isShouldHideInput(ev)
            if (pendingCollapseKeyword) {
                focusedView = currentFocus
            }
        } else if (ev.action == MotionEvent.ACTION_UP) {
            if (pendingCollapseKeyword) {
                hideInputMethod(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标 和 用户点击的坐标相对比，来判断是否隐藏键盘,及是否隐藏表情
     */
    private fun isShouldHideInput(event: MotionEvent): Boolean {
        val v: View? = currentFocus
        // If the focused view is not an EditText, the tap never triggers hiding. The bounds come
        // from getLocationInWindow plus the view's size, and the edges count as inside.
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            //判断点击的点是否落在当前所在的view上
            return !(event.x >= left && event.x <= right && event.y >= top
                    && event.y <= bottom)
        }
        return false
    }

    /**
     * 隐藏软键盘
     */
    private fun hideInputMethod(context: Context) {
        val v = currentFocus
        // Focus is cleared and the keyboard hidden only if focus has not moved to another view
        // since the press.
        if (v == focusedView) {
            focusedView!!.clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focusedView!!.windowToken, 0)
        }
    }

    /**
     * 发送评论或者回复
     * @param dynamicCommentType 1评论 2回复
     * @param replyId 回复ID 仅dynamicCommentType=2再传
     */
    private fun requestDynamicComment(dynamicId: Int, dynamicCommentType: Int, content: String, replyId: Int?) {
        // A loading dialog is shown before the request, and it is passed along with the post id
        // and this activity to the callback closure.
        val dialog = LoadingDialog.Builder(this).create().apply { show() }
        getApi2().dynamicCreateCommentNew(dynamicId, dynamicCommentType, content, replyId, DynamicCommentActivityRequestDynamicCommentClosure(dialog, dynamicId, this))
    }

    override fun finish() {
        super.finish()
        // The fade pair replaces the default exit animation. The keyboard listener is unregistered
        // and the helper released whenever the screen finishes.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        softKeyBoardHelper?.unregister(keyboardListener)
        softKeyBoardHelper?.release()
    }
}
