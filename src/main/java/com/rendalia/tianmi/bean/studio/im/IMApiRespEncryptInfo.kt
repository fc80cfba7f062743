/*
 * Wraps one encrypted message payload that may be absent in a response.
 */
package com.rendalia.tianmi.bean.studio.im

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo

data class IMApiRespEncryptInfo(
    val msgInfo: EncryptedInfo?
)
