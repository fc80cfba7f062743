/*
 * Binds the shared response base to a list of covers.
 */
package com.rendalia.tianmi.bean.chatup

import com.rendalia.tianmi.basic.BaseResponseBean

class RespChatUpCoverBean : BaseResponseBean<List<ChatUpCoverBean>>()
