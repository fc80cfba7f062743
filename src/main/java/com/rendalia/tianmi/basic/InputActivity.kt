package com.rendalia.tianmi.basic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.EditorInfo
import com.rendalia.tianmi.bean.EmotionBean
import com.rendalia.tianmi.databinding.LayoutInputEditext2Binding
import com.rendalia.tianmi.main.letter.widgets.EmotionVerticalView
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 输入框页面：评论、回复等单行文字输入，输入内容经 [InputListener] 交回调用方
 */
class InputActivity : PureBaseActivity() {

    interface InputListener {
        fun onInput(inputText: CharSequence)
    }

    companion object {
        // The listener holds the caller's objects, so it is handed over in memory, not in the intent.
        private var pendingListener: InputListener? = null

        fun start(
            context: Context?, showEmoji: Boolean, softInputMode: Int, title: String, content: String,
            limitMultiTabs: Boolean, multiLine: Boolean, listener: InputListener
        ) {
            context ?: return
            pendingListener = listener
            context.startActivity(Intent(context, InputActivity::class.java).apply {
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("showEmoji", showEmoji)
                putExtra("softInputMode", softInputMode)
                putExtra("title", title)
                putExtra("content", content)
                putExtra("limitMultiTabs", limitMultiTabs)
                putExtra("multiLine", multiLine)
            })
        }
    }

    private val binding by lazy { LayoutInputEditext2Binding.inflate(layoutInflater) }
    private var listener: InputListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = pendingListener
        pendingListener = null
        window.setSoftInputMode(intent.getIntExtra("softInputMode", 0))
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        setContentView(binding.root)
        binding.root.setOnClickCallback { finish() }
        binding.edtCommend.apply {
            hint = intent.getStringExtra("title")
            setText(intent.getStringExtra("content"))
            setSelection(text.length)
            if (!intent.getBooleanExtra("multiLine", false)) {
                inputType = InputType.TYPE_CLASS_TEXT
                imeOptions = EditorInfo.IME_ACTION_SEND
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) send()
                actionId == EditorInfo.IME_ACTION_SEND
            }
            requestFocus()
        }
        binding.ivSend.setOnClickCallback { send() }
        if (intent.getBooleanExtra("showEmoji", false)) {
            binding.flInput.addView(EmotionVerticalView(this).apply {
                setLister1(object : EmotionVerticalView.ViewClickLister {
                    override fun delEmoji() {
                        val start = binding.edtCommend.selectionStart
                        if (start > 0) binding.edtCommend.text.delete(start - 1, start)
                    }

                    override fun selectEmoji(emotion: EmotionBean?) {
                        emotion ?: return
                        binding.edtCommend.text.insert(binding.edtCommend.selectionStart, emotion.emotionString)
                    }
                })
            })
        } else binding.flInput.visibility = View.GONE
    }

    private fun send() {
        val text = binding.edtCommend.text.toString().trim()
        // An empty or blank input is not sent.
        if (text.isEmpty()) return
        listener?.onInput(text)
        finish()
    }
}
