/*
 * Single-item counterpart of RespListPaoDaoInfo, carrying one PaoDaoInfo payload.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespPaoDaoInfo : BaseResponseBean<PaoDaoInfo>()
