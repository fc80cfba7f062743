package com.rendalia.tianmi.bean.noble

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 购买贵族页面数据
 */
class NobleDetailsBeanResp : BaseResponseBean<NobleDetailsBean>()
