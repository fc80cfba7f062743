/*
 * Builds stream IDs in the form @roomNo@uid@ and parses them back, returning null for null or
 * malformed IDs.
 */
package com.rendalia.tianmi.sdk.zego

object ZegoStreamIdProcessor {
    fun provide(roomNo: Int, uid: String) = "@$roomNo@$uid@"

    fun split(streamID: String?): Pair<Int, String>? {
        if (streamID == null) {
            return null
        }
        val components = streamID.split("@")
        // "@5@ab@" splits into "", "5", "ab", ""; a uid that contains @ gives more parts and is
        // rejected.
        if (components.size != 4) {
            return null
        }

        val roomNo = components[1].toIntOrNull() ?: return null
        val uid = components[2]
        return roomNo to uid
    }

    fun streamIdByRoom(roomNo: String, streamList: List<String>) = streamList.filter { streamId ->
        streamId.startsWith("@$roomNo@")
    }
}
