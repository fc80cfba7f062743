package com.rendalia.tianmi.main.see.video.lottery.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.rendalia.tianmi.bean.studio.game.LotteryItemInfoBean
import com.rendalia.tianmi.bean.studio.game.TurntableDate
import com.rendalia.tianmi.main.see.turntable.interfaces.RotateListener
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * The live room's prize wheel: one coloured sector per prize with its picture and price label,
 * a pointer button in the middle. startRotate turns it a few rounds and stops with the given
 * sector (1-based, counted from the top clockwise) under the pointer.
 */
class LotteryPanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class Builder {
        var mDeses: Array<String>? = null
        var mColors: Array<Int>? = null
        var mTypeNum = 0
        var gameParticipantsBS: List<LotteryItemInfoBean>? = null
        var bitmapMap: Map<String, TurntableDate>? = null
        var mVarTime = 10

        fun setmDeses(deses: Array<String>?) = apply { mDeses = deses }
        fun setmColors(colors: Array<Int>?) = apply { mColors = colors }
        fun setmTypeNum(typeNum: Int) = apply { mTypeNum = typeNum }
        fun setGameParticipantsBS(items: List<LotteryItemInfoBean>?) = apply { gameParticipantsBS = items }
        fun setBitmapMap(map: Map<String, TurntableDate>?) = apply { bitmapMap = map }
        /** Full rounds the wheel turns before it stops. */
        fun setmVarTime(varTime: Int) = apply { mVarTime = varTime }
    }

    private var config = Builder()
    private var listener: RotateListener? = null
    private var animator: ValueAnimator? = null
    private val goImg = ImageView(context)
    private val pan = object : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = dpToPx(12).toFloat() }
        private val oval = RectF()

        override fun onDraw(canvas: Canvas) {
            val count = config.mTypeNum
            if (count <= 0) return
            val r = minOf(width, height) / 2f
            val cx = width / 2f
            val cy = height / 2f
            oval.set(cx - r, cy - r, cx + r, cy + r)
            val angle = 360f / count
            for (i in 0 until count) {
                // Sector i (0-based) is centred on the top when the wheel is at rest.
                val start = -90f - angle / 2 + i * angle
                paint.color = config.mColors?.getOrNull(i % (config.mColors?.size ?: 1)) ?: Color.LTGRAY
                canvas.drawArc(oval, start, angle, true, paint)
                canvas.save()
                canvas.rotate(i * angle, cx, cy)
                val item = config.gameParticipantsBS?.getOrNull(i)
                config.bitmapMap?.get(item?.rewardId ?: "")?.bitmap?.let {
                    val s = r / 4
                    canvas.drawBitmap(it, null, RectF(cx - s / 2, cy - r * 0.7f, cx + s / 2, cy - r * 0.7f + s), null)
                }
                paint.color = Color.WHITE
                val des = config.mDeses?.getOrNull(i) ?: item?.rewardName ?: ""
                canvas.drawText(des, cx - paint.measureText(des) / 2, cy - r * 0.8f, paint)
                canvas.restore()
            }
        }
    }

    init {
        addView(pan, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(goImg, LayoutParams(dpToPx(60), dpToPx(60), Gravity.CENTER))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Square: the available width, or 280dp where nothing limits it.
        val size = resolveSize(dpToPx(280), widthMeasureSpec)
        val spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(spec, spec)
    }

    fun setRotateListener(listener: RotateListener) {
        this.listener = listener
    }

    fun setConfig(builder: Builder) {
        config = builder
        pan.invalidate()
    }

    /** Turns to sector [position] (1-based) in [time] ms. */
    fun startRotate(position: Int, time: Int) {
        val count = config.mTypeNum
        if (count <= 0) return
        listener?.rotateBefore(goImg)
        animator?.cancel()
        val angle = 360f / count
        // The wheel turns clockwise, so sector n comes under the pointer at 360 - (n - 1) * angle.
        val from = pan.rotation % 360
        val to = config.mVarTime * 360f + (360f - (position - 1) * angle) % 360f
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = time.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                pan.rotation = it.animatedValue as Float
                listener?.rotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val des = config.mDeses?.getOrNull(position - 1)
                        ?: config.gameParticipantsBS?.getOrNull(position - 1)?.rewardName ?: ""
                    listener?.rotateEnd(position, des)
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
