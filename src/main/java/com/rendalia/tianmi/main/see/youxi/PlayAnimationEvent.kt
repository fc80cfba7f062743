package com.rendalia.tianmi.main.see.youxi

import com.rendalia.tianmi.bean.studio.game.GameDrawRequestBean

/**
 * 游戏结果返回，需要播放动画
 */
@Deprecated("")
data class PlayAnimationEvent(val data: GameDrawRequestBean)
