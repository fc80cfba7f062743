/*
 * Response type whose BaseResponseBean payload is a VersionInfoBean.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespVersionInfoBean: BaseResponseBean<VersionInfoBean>()
