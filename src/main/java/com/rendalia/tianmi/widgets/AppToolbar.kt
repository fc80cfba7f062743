package com.rendalia.tianmi.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.findTargetActivity

/**
 * The title bar of the app's plain screens: a back arrow that closes the screen and a centred title
 * (android:text in the layout, or setTitle).
 */
class AppToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class Binding(val back: TextView, val tvTitle: TextView)

    val binding = Binding(TextView(context), TextView(context))

    init {
        binding.back.id = R.id.back
        binding.back.text = "〈"
        binding.back.textSize = 20f
        binding.back.gravity = Gravity.CENTER
        binding.back.setOnClickListener { it.context.findTargetActivity()?.onBackPressed() }
        addView(binding.back, LayoutParams(dpToPx(44), dpToPx(44), Gravity.START or Gravity.CENTER_VERTICAL))
        binding.tvTitle.textSize = 17f
        binding.tvTitle.setTextColor(0xFF0B0A10.toInt())
        addView(binding.tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.tvTitle.text = a.getText(0)
        a.recycle()
        if (minimumHeight == 0) minimumHeight = dpToPx(44)
    }

    /** A help mark on the right that calls the listener; without a listener it is hidden. */
    fun setOnRightClickListener(listener: ((View) -> Unit)?) {
        if (right.parent == null) {
            addView(right, LayoutParams(dpToPx(44), dpToPx(44), Gravity.END or Gravity.CENTER_VERTICAL))
        }
        right.visibility = if (listener == null) View.GONE else View.VISIBLE
        right.setOnClickListener(listener?.let { l -> View.OnClickListener { l(it) } })
    }

    private val right by lazy {
        TextView(context).apply {
            text = "?"
            textSize = 17f
            gravity = Gravity.CENTER
        }
    }

    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setTitle(titleId: Int) {
        binding.tvTitle.setText(titleId)
    }
}
