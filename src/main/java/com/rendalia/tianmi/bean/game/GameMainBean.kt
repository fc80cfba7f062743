package com.rendalia.tianmi.bean.game

/**
 * @description：游戏分类
 */
data class GameMainBean (
    val gameType : Int,
    val gameName : String,
    val pictureUrl : String

)
