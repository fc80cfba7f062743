/*
 * Answers WheelView's sector queries from a Builder of labels, colours, sector count, prize items,
 * a picture map and rounds, and measures the wheel as a square. Colours repeat in a cycle,
 * pictures are found by each item's rewardId, and labels come from mDeses first, then the item's
 * rewardName. setConfig swaps the whole config and redraws the pan.
 */
package com.rendalia.tianmi.main.see.video.lottery.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.rendalia.tianmi.bean.studio.game.LotteryItemInfoBean
import com.rendalia.tianmi.bean.studio.game.TurntableDate
import com.rendalia.tianmi.main.see.turntable.view.WheelView
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * The live room's prize wheel: one coloured sector per prize with its picture and price label.
 */
class LotteryPanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelView(context, attrs, defStyleAttr) {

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

    override val sectors get() = config.mTypeNum
    override val rounds get() = config.mVarTime
    /**
     * Example: 3 colours on 5 sectors give colours 0, 1, 2, 0, 1.
     */
    override fun colorAt(i: Int) = config.mColors?.let { it.getOrNull(i % it.size) } ?: Color.LTGRAY
    override fun bitmapAt(i: Int) = config.bitmapMap?.get(config.gameParticipantsBS?.getOrNull(i)?.rewardId ?: "")?.bitmap
    /**
     * mDeses wins wherever it has an entry at i; the item's name fills in past its end.
     */
    override fun labelAt(i: Int) = config.mDeses?.getOrNull(i) ?: config.gameParticipantsBS?.getOrNull(i)?.rewardName ?: ""

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Square: the available width, or 280dp where nothing limits it.
        val size = resolveSize(dpToPx(280), widthMeasureSpec)
        val spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        // Passing the same exact spec for both sides makes the wheel square.
        super.onMeasure(spec, spec)
    }

    fun setConfig(builder: Builder) {
        config = builder
        pan.invalidate()
    }
}
