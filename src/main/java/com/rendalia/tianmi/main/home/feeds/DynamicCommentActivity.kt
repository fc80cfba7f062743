/*
 * Provides a full-screen input for posting a comment on a dynamic, or a reply to one of its
 * comments. The screen is launched through start, which passes its parameters as intent extras.
 * Keyboard show and hide events from SoftKeyBoardHelper are forwarded to KeyboardViewModel, whose
 * keyboardOffset shifts the input container, and the last keyboard height is saved so the emoji
 * panel can be sized to match. Sending calls the API, announces the new comment through a local
 * broadcast and closes the screen. SoftKeyBoardHelper is initialised and registered in onCreate
 * and released in finish, so those calls must stay paired.
 */
package com.rendalia.tianmi.main.home.feeds

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.main.letter.EmotionHelper
import com.rendalia.tianmi.main.letter.EmotionPagerAdapter
import com.rendalia.tianmi.main.letter.KeyboardViewModel
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHelper
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.main.yole.others.ConversationHelper
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.toJson
import kotlinx.android.synthetic.main.activity_dynamic_comment.*

class DynamicCommentActivity : PureBaseActivity() {

    // The lazily built flags are applied to the decor view's systemUiVisibility in onCreate.
    private val uiOptions by lazy(DynamicCommentActivityUiOptionsClosure2)
    private val inputManager by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    private val keyboardViewModel by viewModels<KeyboardViewModel>()
    private val emotionPagerAdapter by lazy { EmotionPagerAdapter() }

    // 软键盘高度
    private var softKeyBoardHeight = 0

    // Each extra is read lazily from the launching intent, and a missing int extra falls back to
    // 0.
    private val dynamicId by lazy { intent.getIntExtra(DYNAMIC_ID, 0) }
    private val dynamicCommentType by lazy { intent.getIntExtra(DYNAMIC_COMMENT_TYPE, 0) }
    private val dynamicCommentId by lazy { intent.getIntExtra(DYNAMIC_COMMENT_ID, 0) }
    private val dynamicCommentNickname by lazy { intent.getStringExtra(DYNAMIC_COMMENT_NICKNAME) }

    // Set on ACTION_DOWN and read on the matching ACTION_UP, so the keyboard collapses only for a
    // tap that began outside the focused EditText.
    var pendingCollapseKeyword = false
    // The focused view is captured at ACTION_DOWN so hideInputMethod can check that focus has not
    // moved by ACTION_UP.
    var focusedView: View? = null

    companion object {
        private const val DYNAMIC_ID = "DYNAMIC_ID"
        private const val DYNAMIC_COMMENT_TYPE = "DYNAMIC_COMMENT_TYPE"
        private const val DYNAMIC_COMMENT_ID = "DYNAMIC_COMMENT_ID"
        private const val DYNAMIC_COMMENT_NICKNAME = "DYNAMIC_COMMENT_NICKNAME"

        /**
         * A null context launches nothing. A dynamicType of 1 opens a top-level comment, and any
         * other value opens a reply to commentId addressed to toNickName.
         */
        fun start(context: Context?, dynamicId: Int, dynamicType: Int,
                  commentId: Int?, toNickName: String?) {
            context?.apply {
                val intent = Intent(this, DynamicCommentActivity::class.java)
                intent.putExtra(DYNAMIC_ID, dynamicId)
                intent.putExtra(DYNAMIC_COMMENT_TYPE, dynamicType)
                intent.putExtra(DYNAMIC_COMMENT_ID, commentId)
                intent.putExtra(DYNAMIC_COMMENT_NICKNAME, toNickName)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_comment)
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        window.decorView.systemUiVisibility = uiOptions
        window.statusBarColor = Color.TRANSPARENT
        SoftKeyBoardHelper.init(this)
        SoftKeyBoardHelper.register(keyboardListener)
        // The offset is negated so the container moves up by the keyboard offset; an offset of 600
        // gives a translationY of -600.
        keyboardViewModel.keyboardOffset.observe(this, Observer {
            log("keyboardOffset $it")
            conDynamicCommentWai.translationY = -it
        })

        initView()

        // Visibility GONE is the only state that opens the panel; any other visibility hides it.
        imgDynamicCommentEmoj.setOnClickCallback {
            if (conDynamicCommentEmotion.visibility == View.GONE) {
                showEmotionPanel()
            } else {
                hideEmotionPanel()
            }
        }

        // Empty input is ignored. Type 1 sends comment type 1 with no comment id, and every other
        // type sends type 2 with the target comment id.
        txtDynamicCommentSend.setOnClickCallback {
            if (TextUtils.isEmpty(editDynamicCommentInput.text.toString())) {
                return@setOnClickCallback
            }
            if (dynamicCommentType == 1) {
                requestDynamicComment(dynamicId, 1, editDynamicCommentInput.text.toString(), null)
            } else {
                requestDynamicComment(dynamicId, 2, editDynamicCommentInput.text.toString(), dynamicCommentId)
            }
        }

        // Tapping the background area closes the screen without sending.
        vDynamicCommentBg.setOnClickCallback {
            finish()
        }

        // Focus and the soft keyboard are requested after a 100 ms delay, which gives the window
        // time to be attached and focusable first.
        Injections.mainHandler.postDelayed({
            editDynamicCommentInput.requestFocus()
            ContextCompat.getSystemService(appContext, InputMethodManager::class.java)?.showSoftInput(editDynamicCommentInput, 0)
        }, 100)
    }

    private fun initView() {
        if (dynamicCommentType == 1) {
            editDynamicCommentInput.hint = "发表评论"
        } else {
            editDynamicCommentInput.hint = "回复 $dynamicCommentNickname"
        }
        initEmotionData()
    }

    private fun initEmotionData() {
        // The height saved on an earlier keyboard show is used here. If none is saved (0), the
        // panel keeps its layout height and the adapter keeps its default page size.
        softKeyBoardHeight = ConversationHelper.getSoftKeyBoardHeighth()
        emotionPagerAdapter.set(EmotionHelper.queryEmotionList())
        // 使用已保存的软键盘高度作为表情面板高度
        if (softKeyBoardHeight > 0) {
            emotionPagerAdapter.setPageItemCount(40)
            val layoutParams = conDynamicCommentEmotion.layoutParams
            layoutParams.height = softKeyBoardHeight
            conDynamicCommentEmotion.layoutParams = layoutParams
        }
        // The adapter is filled before the indicator reads count, so the indicator gets the real
        // page total.
        emotion_viewpager.adapter = emotionPagerAdapter
        emotionPagerAdapter.setListener(emotionItemClickListener)
        emotion_indicator.set(emotionPagerAdapter.count)
        emotion_indicator.attach(emotion_viewpager)
    }

    // The emoji is always appended at the end of the text, whatever the cursor position. The text
    // is rebuilt as the current string plus the emoji, and the caret is then moved to the end.
    private val emotionItemClickListener = fun(unicode: Int) {
        val text = Spanny()
        if (editDynamicCommentInput.text.isNotEmpty()) {
            text.append(editDynamicCommentInput.text.toString())
        }
        text.append(EmotionHelper.getEmojiStringByUnicode(unicode))
        editDynamicCommentInput.setText(text)
        editDynamicCommentInput.setSelection(text.length)
    }


    private fun showEmotionPanel() {
        // ADJUST_NOTHING keeps the window from resizing when the keyboard hides, so the panel
        // takes the keyboard's place without a jump.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        inputManager.hideSoftInputFromWindow(editDynamicCommentInput.windowToken, 0)
        conDynamicCommentEmotion.visibility = View.VISIBLE
    }

    private fun hideEmotionPanel() {
        // Restores resize behaviour so the layout adapts again when the keyboard comes back.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        conDynamicCommentEmotion.visibility = View.GONE
    }



    // On each show, the reported height is stored in the field and persisted through
    // ConversationHelper. The next time this screen opens, initEmotionData sizes the panel from
    // that value.
    private val keyboardListener = object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
        override fun keyBoardHide(height: Int) {
            DebugLog.i("SoftKeyBoardHelper keyBoardHide $height")
            keyboardViewModel.keyBoardHide(height, 0)
        }

        override fun keyBoardShow(height: Int) {
            DebugLog.i("SoftKeyBoardHelper keyBoardShow $height")
            keyboardViewModel.keyBoardShow(height, 0)
            softKeyBoardHeight = height
            ConversationHelper.saveSoftKeyBoardHeighth(softKeyBoardHeight)
        }
    }


    // Touches are only observed here, never consumed, so views still receive them through the
    // super call.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            this.pendingCollapseKeyword = isShouldHideInput(ev)
            if (pendingCollapseKeyword) {
                focusedView = currentFocus
            }
        } else if (ev.action == MotionEvent.ACTION_UP && pendingCollapseKeyword) {
            hideInputMethod(this)
        }
        // 必须调用方法，否则点击事件不可用
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 是否应该隐藏输入法
     * 判断用户点击的是否为输入框
     */
    private fun isShouldHideInput(event: MotionEvent): Boolean {
        // Returns true only when an EditText has focus and the touch lies outside its window
        // bounds. Raw event coordinates can be compared with getLocationInWindow because the
        // activity receives window-relative coordinates. For example, an EditText at (40,1500)
        // that is 800×120 covers x 40–840 and y 1500–1620, so a touch at (30,1550) returns true.
        val view = currentFocus
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.width
            val bottom = top + view.height
            // 点击位置在EditText的区域，则为点击输入框
            if (event.x >= left && event.x <= right
                    && event.y >= top && event.y <= bottom) return false
            else return true
        }
        return false
    }

    /**
     * 隐藏输入法
     */
    private fun hideInputMethod(context: Context) {
        // The keyboard is hidden only if focus is still on the view captured at ACTION_DOWN.
        // focusedView is non-null here, because pendingCollapseKeyword is true only when an
        // EditText held focus at that moment.
        val currentView = currentFocus
        if (currentView == focusedView) {
            focusedView!!.clearFocus()
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(focusedView!!.windowToken, 0)
        }
    }

    // The request is subscribed on the IO thread and its result is observed on the main thread
    // after ApiResultMapTransformer maps it. Only onNext is overridden, so the screen closes only
    // when a comment is emitted.
    private fun requestDynamicComment(dynamicId: Int, commentType: Int, content: String, commentId: Int?) {
        api.dynamicCreateCommentNew(dynamicId, commentType, content, commentId)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<DynamicComment>() {
                    override fun onNext(t: DynamicComment) {
                        // Listeners receive the dynamic id and the created comment serialized as
                        // JSON.
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent("com.rendalia.tianmi.actionDynamicComment")
                                .putExtra("dynamicId", dynamicId)
                                .putExtra("commentBean", t.toJson()))
                        finish()
                    }
                })
    }

    // The listener is unregistered and the helper released here, so they are undone however the
    // screen closes: by background tap, successful send or back navigation.
    override fun finish() {
        super.finish()
        SoftKeyBoardHelper.unregister(keyboardListener)
        SoftKeyBoardHelper.release()
    }
}
