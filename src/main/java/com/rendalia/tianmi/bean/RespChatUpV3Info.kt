/*
 * Concrete BaseResponseBean subclass whose payload type is ChatUpV3Info.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespChatUpV3Info : BaseResponseBean<ChatUpV3Info>()
