/*
 * Response wrapper whose payload is a nullable list that may hold null VideoBean entries.
 */
package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListVideoBean : BaseResponseBean<ArrayList<VideoBean?>?>()
