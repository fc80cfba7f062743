/*
 * Builds stream ids from a room number and a user id, and filters a stream list down to one room
 * by its id prefix.
 */
package com.rendalia.tianmi.main.see.basic.zego

/**
 * 负责处理ZEGOStreamId相关的内容
 */
object ZegoStreamIdProcessor {
    /**
     * 根据会议号和用户id提供StreamId
     * 避免误识别 往StreamId里面加入特殊符号
     */
    fun provide(roomNo: Int, uid: String): String {
        return "@$roomNo@$uid@"
    }

    /**
     * 根据会议号和总streamIdList返回相应ZEGO房间 用户的streamIdList
     */
    fun streamIdByRoom(
        roomNo: String, streamList: List<String>
    ): List<String> {
        return streamList.filter {
            // The trailing @ keeps room 1 from matching room 12, because "@12@u@" does not start
            // with "@1@".
            it.startsWith("@$roomNo@")
        }
    }
}
