/*
 * Binds BaseResponseBean's type parameter to a list of HomeTabInfo entries.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class HomeTabInfoListResp : BaseResponseBean<List<HomeTabInfo>>()
