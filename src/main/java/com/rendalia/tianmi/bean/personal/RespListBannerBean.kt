/*
 * Response type whose BaseResponseBean payload is a list of BannerBean.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListBannerBean: BaseResponseBean<List<BannerBean>>()
