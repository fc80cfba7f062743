/*
 * Binds BaseResponseBean's type parameter to a list of PaoDaoInfo entries.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class PaoDaoTipBeanResp : BaseResponseBean<List<PaoDaoInfo>>()
