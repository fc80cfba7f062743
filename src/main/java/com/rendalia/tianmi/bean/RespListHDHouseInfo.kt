/*
 * BaseResponseBean subclass whose payload is a list of HDHouseInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListHDHouseInfo : BaseResponseBean<List<HDHouseInfo>>()
