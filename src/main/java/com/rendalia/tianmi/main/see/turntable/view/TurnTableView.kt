package com.rendalia.tianmi.main.see.turntable.view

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
import com.rendalia.tianmi.bean.studio.game.GameParticipantsBeen
import com.rendalia.tianmi.bean.studio.game.TurntableDate
import com.rendalia.tianmi.main.see.turntable.interfaces.RotateListener
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * The round table's wheel: one coloured sector per seat with the player's round avatar (bitmapMap
 * by memberId) and nickname, the go button in the middle. startRotate turns it mVarTime rounds and
 * stops with the given sector (1-based, clockwise from the top) under the pointer.
 */
class TurnTableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class Builder {
        var mColors: Array<Int>? = null
        var mTypeNum = 0
        var gameParticipantsBS: List<GameParticipantsBeen>? = null
        var bitmapMap: Map<String, TurntableDate>? = null
        var mVarTime = 10

        fun setmColors(colors: Array<Int>?) = apply { mColors = colors }
        fun setmTypeNum(typeNum: Int) = apply { mTypeNum = typeNum }
        fun setGameParticipantsBS(players: List<GameParticipantsBeen>?) = apply { gameParticipantsBS = players }
        fun setBitmapMap(map: Map<String, TurntableDate>?) = apply { bitmapMap = map }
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
                paint.color = config.mColors?.getOrNull(i) ?: Color.LTGRAY
                canvas.drawArc(oval, -90f - angle / 2 + i * angle, angle, true, paint)
                val player = config.gameParticipantsBS?.getOrNull(i) ?: continue
                canvas.save()
                canvas.rotate(i * angle, cx, cy)
                config.bitmapMap?.get(player.memberId ?: "")?.bitmap?.let {
                    val s = r / 4
                    canvas.drawBitmap(it, null, RectF(cx - s / 2, cy - r * 0.7f, cx + s / 2, cy - r * 0.7f + s), null)
                }
                paint.color = Color.WHITE
                val name = player.nickName ?: player.nickname ?: ""
                canvas.drawText(name, cx - paint.measureText(name) / 2, cy - r * 0.8f, paint)
                canvas.restore()
            }
        }
    }

    init {
        addView(pan, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(goImg, LayoutParams(dpToPx(60), dpToPx(60), Gravity.CENTER))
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
        val to = config.mVarTime * 360f + (360f - (position - 1) * angle) % 360f
        animator = ValueAnimator.ofFloat(pan.rotation % 360, to).apply {
            duration = time.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                pan.rotation = it.animatedValue as Float
                listener?.rotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val player = config.gameParticipantsBS?.getOrNull(position - 1)
                    listener?.rotateEnd(position, player?.nickName ?: player?.nickname ?: "")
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
