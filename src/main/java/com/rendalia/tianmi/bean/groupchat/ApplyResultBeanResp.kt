/*
 * Response wrapper whose payload is one ApplyResultBean.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.basic.BaseResponseBean

class ApplyResultBeanResp : BaseResponseBean<ApplyResultBean>() {
}
