/*
 * Response wrapper whose payload is a list of game-category beans.
 */
package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.basic.BaseResponseBean

class GameMainBeanResp : BaseResponseBean<List<GameMainBean>>()
