/*
 * Concrete response class whose BaseResponseBean payload type is LiveUserInfoBean.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean

class LiveUserInfoBeanResp: BaseResponseBean<LiveUserInfoBean>()
