/*
 * Wraps a single TruthTemplateBean as the typed payload of a BaseResponseBean.
 */
package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.basic.BaseResponseBean

class RespTruthTemplateBean : BaseResponseBean<TruthTemplateBean>()
