/*
 * Response wrapper whose payload is a list of TV notices.
 */
package com.rendalia.tianmi.bean.tv

import com.rendalia.tianmi.basic.BaseResponseBean

class TVNoticeListResponseBean : BaseResponseBean<List<TVDataBean>>()
