/*
 * Wraps a nullable list of live room details; equality is by identity.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.bean.live.LiveRoomDetail

class HomeLiveRoomListInfo(val content: List<LiveRoomDetail>?)
