/*
 * Typed response wrapper on the shared base response, carrying a list of ReceiveRewardBean
 * rewards.
 */
package com.rendalia.tianmi.main.task

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListReceiveRewardBean : BaseResponseBean<List<ReceiveRewardBean>>()
