/*
 * Binds BaseResponseBean's type parameter to VvCallMessage from the letter template package.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.main.letter.template.VvCallMessage

class RespVvCallMessage : BaseResponseBean<VvCallMessage>()
