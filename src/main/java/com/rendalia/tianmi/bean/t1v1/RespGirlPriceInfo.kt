/*
 * Fixes BaseResponseBean's type parameter to a single GirlPriceInfo value.
 */
package com.rendalia.tianmi.bean.t1v1

import com.rendalia.tianmi.basic.BaseResponseBean

class RespGirlPriceInfo : BaseResponseBean<GirlPriceInfo>()
