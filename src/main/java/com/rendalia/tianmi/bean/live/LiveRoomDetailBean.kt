/*
 * Binds BaseResponseBean's type parameter to LiveRoomInfo and adds nothing else.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean

class LiveRoomDetailBean : BaseResponseBean<LiveRoomInfo>()
