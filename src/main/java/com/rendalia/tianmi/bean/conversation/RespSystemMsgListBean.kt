/*
 * Response wrapper whose payload is a nullable SystemMsgListBean page of system messages.
 */
package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.basic.BaseResponseBean

class RespSystemMsgListBean : BaseResponseBean<SystemMsgListBean?>()
