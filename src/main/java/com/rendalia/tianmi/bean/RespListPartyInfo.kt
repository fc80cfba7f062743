/*
 * BaseResponseBean subclass whose payload is a list of PartyInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListPartyInfo : BaseResponseBean<List<PartyInfo>>()
