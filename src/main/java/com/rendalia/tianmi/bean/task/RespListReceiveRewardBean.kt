/*
 * Response wrapper whose payload is a list of ReceiveRewardBean entries.
 */
package com.rendalia.tianmi.bean.task

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListReceiveRewardBean : BaseResponseBean<List<ReceiveRewardBean>>()
