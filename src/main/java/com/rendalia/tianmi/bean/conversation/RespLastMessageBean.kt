/*
 * Response wrapper whose payload type is a nullable LastMessageBean.
 */
package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.basic.BaseResponseBean

class RespLastMessageBean : BaseResponseBean<LastMessageBean?>()
