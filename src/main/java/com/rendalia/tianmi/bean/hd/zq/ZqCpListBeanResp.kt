/*
 * Response wrapper whose payload is a list of couple entries.
 */
package com.rendalia.tianmi.bean.hd.zq

import com.rendalia.tianmi.basic.BaseResponseBean

class ZqCpListBeanResp : BaseResponseBean<List<ZqCpItemBean>>() {
}
