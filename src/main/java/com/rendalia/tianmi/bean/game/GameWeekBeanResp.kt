/*
 * Response wrapper whose payload is a list of ranking entries.
 */
package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.basic.BaseResponseBean

class GameWeekBeanResp : BaseResponseBean<List<GameWeekBean>>()
