/*
 * Response type whose BaseResponseBean payload is a list of NobleBagBean header buttons.
 */
package com.rendalia.tianmi.bean.noble

import com.rendalia.tianmi.basic.BaseResponseBean

class NobleBagBeanListResp: BaseResponseBean<List<NobleBagBean>>()
