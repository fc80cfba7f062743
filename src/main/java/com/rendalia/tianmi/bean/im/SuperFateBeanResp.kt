/*
 * Binds BaseResponseBean's type parameter to SuperFateBean and adds no members.
 */
package com.rendalia.tianmi.bean.im

import com.rendalia.tianmi.basic.BaseResponseBean

class SuperFateBeanResp : BaseResponseBean<SuperFateBean>() {
}
