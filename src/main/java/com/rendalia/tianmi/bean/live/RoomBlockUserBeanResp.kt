/*
 * Concrete response class whose payload is a list of RoomBlockUserBean entries.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean

class RoomBlockUserBeanResp: BaseResponseBean<List<RoomBlockUserBean>>()
