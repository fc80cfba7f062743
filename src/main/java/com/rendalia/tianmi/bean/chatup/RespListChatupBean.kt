/*
 * Binds the shared response base to a list of chat-up entries.
 */
package com.rendalia.tianmi.bean.chatup

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListChatupBean: BaseResponseBean<List<ChatupBean>>()
