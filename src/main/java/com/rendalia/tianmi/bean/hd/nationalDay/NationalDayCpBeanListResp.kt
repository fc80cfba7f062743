/*
 * Binds BaseResponseBean's type parameter to a list of NationalDayCpBean entries.
 */
package com.rendalia.tianmi.bean.hd.nationalDay

import com.rendalia.tianmi.basic.BaseResponseBean

class NationalDayCpBeanListResp : BaseResponseBean<List<NationalDayCpBean>>()
