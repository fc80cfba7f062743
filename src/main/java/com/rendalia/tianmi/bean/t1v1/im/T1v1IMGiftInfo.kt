/*
 * Wraps a PrivateGiftMessage as a chat message whose content type is TYPE_GIFT.
 */
package com.rendalia.tianmi.bean.t1v1.im

import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage

class T1v1IMGiftInfo(
    val gift: PrivateGiftMessage
) : T1v1IMMessage() {

    override fun contentType(): Int = TYPE_GIFT

}
