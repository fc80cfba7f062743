/*
 * Answers WheelView's sector queries from a Builder config of colours, sector count, players, an
 * avatar map and the number of rounds. Sector i takes colour i and player i. Past the end of
 * either list it falls back to light grey, no picture and an empty label. setConfig swaps the
 * whole config and redraws the pan.
 */
package com.rendalia.tianmi.main.see.turntable.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.rendalia.tianmi.bean.studio.game.GameParticipantsBeen
import com.rendalia.tianmi.bean.studio.game.TurntableDate

/**
 * The round table's wheel: one coloured sector per seat with the player's round avatar (bitmapMap
 * by memberId) and nickname; it turns mVarTime rounds.
 */
class TurnTableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelView(context, attrs, defStyleAttr) {

    class Builder {
        var mColors: Array<Int>? = null
        var mTypeNum = 0
        var gameParticipantsBS: List<GameParticipantsBeen>? = null
        var bitmapMap: Map<String, TurntableDate>? = null
        /**
         * Full rounds a spin turns before it stops, 10 unless set.
         */
        var mVarTime = 10

        fun setmColors(colors: Array<Int>?) = apply { mColors = colors }
        fun setmTypeNum(typeNum: Int) = apply { mTypeNum = typeNum }
        fun setGameParticipantsBS(players: List<GameParticipantsBeen>?) = apply { gameParticipantsBS = players }
        fun setBitmapMap(map: Map<String, TurntableDate>?) = apply { bitmapMap = map }
        fun setmVarTime(varTime: Int) = apply { mVarTime = varTime }
    }

    private var config = Builder()

    override val sectors get() = config.mTypeNum
    override val rounds get() = config.mVarTime
    override fun colorAt(i: Int) = config.mColors?.getOrNull(i) ?: Color.LTGRAY
    private fun player(i: Int) = config.gameParticipantsBS?.getOrNull(i)
    /**
     * Looks the avatar up by the player's memberId; a missing player or a missing map entry means
     * no picture is drawn.
     */
    override fun bitmapAt(i: Int) = player(i)?.let { config.bitmapMap?.get(it.memberId ?: "")?.bitmap }
    override fun labelAt(i: Int) = player(i)?.let { it.nickName ?: it.nickname } ?: ""

    fun setConfig(builder: Builder) {
        config = builder
        // Only redraws; a spin already running keeps the rounds and sector count it started with.
        pan.invalidate()
    }
}
