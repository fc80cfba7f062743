/*
 * Response type that also carries a BannerBean list as its payload.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListBannerInfo: BaseResponseBean<List<BannerBean>>()
