/*
 * BaseResponseBean subclass whose payload is a list of UnreplyInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListUnreplyInfo : BaseResponseBean<List<UnreplyInfo>>()
