/*
 * Binds the base response wrapper to a list of fan-group users.
 */
package com.rendalia.tianmi.bean.live.fans

import com.rendalia.tianmi.basic.BaseResponseBean

class FansGroupUserBeanResp : BaseResponseBean<List<FansUserBean>>()
