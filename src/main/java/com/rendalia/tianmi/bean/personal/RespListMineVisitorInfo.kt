/*
 * Response type whose BaseResponseBean payload is a list of MineVisitorInfo.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListMineVisitorInfo : BaseResponseBean<List<MineVisitorInfo>>()
