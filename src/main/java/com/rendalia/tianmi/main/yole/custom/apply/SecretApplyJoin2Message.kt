/*
 * An IM message carrying a room's id and number, stored and counted as unread, and sent as JSON
 * bytes.
 */
package com.rendalia.tianmi.main.yole.custom.apply

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * 申请进入私密直播间: the room a private-room request names (its card's button pays to enter).
 */
@Parcelize
@MessageTag(value = "app:privateApply", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class SecretApplyJoin2Message(val roomId: Int, val roomNo: Int) : MessageContent() {
    constructor(data: ByteArray) : this(JSONObject(String(data)))
    /**
     * optInt gives 0 for a missing or non-numeric key.
     */
    private constructor(json: JSONObject) : this(json.optInt("roomId"), json.optInt("roomNo"))

    /**
     * Writes the same keys the byte constructor reads back.
     */
    override fun encode(): ByteArray = JSONObject().put("roomId", roomId).put("roomNo", roomNo).toString().toByteArray()
}
