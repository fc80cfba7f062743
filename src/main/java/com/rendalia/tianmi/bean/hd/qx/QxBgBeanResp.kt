/*
 * Binds BaseResponseBean's type parameter to a single QxBgBean.
 */
package com.rendalia.tianmi.bean.hd.qx

import com.rendalia.tianmi.basic.BaseResponseBean

class QxBgBeanResp : BaseResponseBean<QxBgBean>()
