/*
 * Holds a participant's ids, connect room, name and picture; msgInfo has no default, so callers
 * must pass it.
 */
package com.rendalia.tianmi.bean.studio.link

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo

data class LinkPersonalBean(
    var id: Int? = null,
    var applyId: Int? = null,
    var connectRoomId: String? = null,
    var nickName: String? = null,
    var profilePicture: String? = null,

    val msgInfo: EncryptedInfo?
)
