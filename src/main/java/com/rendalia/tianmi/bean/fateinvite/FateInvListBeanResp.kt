/*
 * Typed response whose payload is a list of FateInvDatailsBean entries.
 */
package com.rendalia.tianmi.bean.fateinvite

import com.rendalia.tianmi.basic.BaseResponseBean

class FateInvListBeanResp: BaseResponseBean<List<FateInvDatailsBean>>()
