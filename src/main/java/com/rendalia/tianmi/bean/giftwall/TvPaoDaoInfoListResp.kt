/*
 * Response wrapper whose payload is a list of PaoDaoInfo entries.
 */
package com.rendalia.tianmi.bean.giftwall

import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.bean.PaoDaoInfo

class TvPaoDaoInfoListResp :BaseResponseBean<List<PaoDaoInfo>>(){

}
