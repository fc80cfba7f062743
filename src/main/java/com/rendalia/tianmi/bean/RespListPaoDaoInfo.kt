/*
 * BaseResponseBean subclass whose payload is a list of PaoDaoInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListPaoDaoInfo : BaseResponseBean<List<PaoDaoInfo>>()
