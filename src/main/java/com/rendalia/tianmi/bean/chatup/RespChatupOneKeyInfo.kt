/*
 * Binds the shared response base to one one-key chat-up summary.
 */
package com.rendalia.tianmi.bean.chatup

import com.rendalia.tianmi.basic.BaseResponseBean

class RespChatupOneKeyInfo: BaseResponseBean<ChatupOneKeyInfo>()
