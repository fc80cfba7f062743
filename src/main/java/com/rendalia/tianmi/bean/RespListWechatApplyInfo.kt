/*
 * Response type that fixes the base response's generic payload to a list of WechatApplyInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListWechatApplyInfo : BaseResponseBean<List<WechatApplyInfo>>()
