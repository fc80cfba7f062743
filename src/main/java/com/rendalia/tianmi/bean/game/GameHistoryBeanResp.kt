/*
 * Response class whose payload is a list of GameHistoryBean records.
 */
package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.basic.BaseResponseBean

class GameHistoryBeanResp : BaseResponseBean<List<GameHistoryBean>>()
