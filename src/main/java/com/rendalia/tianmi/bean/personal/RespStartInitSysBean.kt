/*
 * Response type whose BaseResponseBean payload is a StartInitSysBean.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespStartInitSysBean: BaseResponseBean<StartInitSysBean>()
