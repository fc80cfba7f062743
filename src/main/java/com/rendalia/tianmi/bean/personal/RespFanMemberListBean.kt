/*
 * Response type whose BaseResponseBean payload is a FanMemberListBean.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespFanMemberListBean: BaseResponseBean<FanMemberListBean>()
