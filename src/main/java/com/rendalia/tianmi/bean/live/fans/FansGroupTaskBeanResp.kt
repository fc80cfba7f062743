/*
 * Binds the base response wrapper to a single fan-group task payload.
 */
package com.rendalia.tianmi.bean.live.fans

import com.rendalia.tianmi.basic.BaseResponseBean

class FansGroupTaskBeanResp : BaseResponseBean<FansGroupTaskBean>()
