/*
 * Response type binding the shared base response to a DynamicDetail payload.
 */
package com.rendalia.tianmi.bean.circle

import com.rendalia.tianmi.basic.BaseResponseBean

class RespDynamicDetail:BaseResponseBean<DynamicDetail>()
