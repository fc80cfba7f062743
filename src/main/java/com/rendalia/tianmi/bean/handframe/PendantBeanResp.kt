/*
 * Types the shared response wrapper with PendantBean as its payload.
 */
package com.rendalia.tianmi.bean.handframe

import com.rendalia.tianmi.basic.BaseResponseBean

class PendantBeanResp : BaseResponseBean<PendantBean>()
