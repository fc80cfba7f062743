/*
 * Binds BaseResponseBean's generic payload to PrestigeRankBean for this ranking response.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.basic.BaseResponseBean

class PrestigeRankBeanResp : BaseResponseBean<PrestigeRankBean>()
