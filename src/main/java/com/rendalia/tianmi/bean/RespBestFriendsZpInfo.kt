/*
 * Concrete BaseResponseBean subclass whose payload type is BestFriendsZpInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespBestFriendsZpInfo : BaseResponseBean<BestFriendsZpInfo>()
