/*
 * Wraps a list of RoomMemberInfo entries and their total; both may be null.
 */
package com.rendalia.tianmi.bean.live

class RoomMemberListInfo(val content: List<RoomMemberInfo>?, val totalElements: Int?)
