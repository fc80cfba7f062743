/*
 * Typed response carrying one FateInvSettingBean as its payload.
 */
package com.rendalia.tianmi.bean.fateinvite

import com.rendalia.tianmi.basic.BaseResponseBean

class FateInvSettingBeanResp : BaseResponseBean<FateInvSettingBean>()
