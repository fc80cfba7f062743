/*
 * Binds BaseResponseBean's type parameter to ProductListBean for this response.
 */
package com.rendalia.tianmi.bean.consumption.pay

import com.rendalia.tianmi.basic.BaseResponseBean

class RespProductListBean : BaseResponseBean<ProductListBean>()
