/*
 * Response wrapper whose payload is a single game prize-result bean.
 */
package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.basic.BaseResponseBean

class GamePrizeResultBeanResp : BaseResponseBean<GamePrizeResultBean>()
