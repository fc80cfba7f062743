/*
 * Response wrapper whose payload type is PkConfigBean.
 */
package com.rendalia.tianmi.bean.live.pk

import com.rendalia.tianmi.basic.BaseResponseBean

class PkConfigBeanResp: BaseResponseBean<PkConfigBean>()
