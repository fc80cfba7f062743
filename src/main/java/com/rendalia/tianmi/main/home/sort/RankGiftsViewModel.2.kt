package com.rendalia.tianmi.main.home.sort

import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.google.gson.internal.LinkedTreeMap
import java.math.BigDecimal

/**
 * Converts rank rows whose cells are positional: index 0 receiver id, 1 nickname, 2 picture, 3
 * total, 4 follow flag, 5 live status, 6 room map, 7 headframe, 11 finance level. Indexes 8 to 10
 * and any beyond 11 are ignored.
 */
fun formatGot(data: List<List<Any?>>): List<ContentBean>{

    val contentBeans = mutableListOf<ContentBean>()

    // With an empty or one-row table, the loop below runs zero times and an empty list is
    // returned.
    val max = data.size

    // the first row is skipped
    for(i in 1 until max){

        val item = data[i]

            val contentBean = ContentBean()
            // A null cell leaves the matching field at its ContentBean default. A short row simply
            // leaves the later fields unset.
            item.forEachIndexed { index, o ->
                when(index){
                    0 -> {
                        val receiveMemberId = o?.toString()
                        if (receiveMemberId != null) {
                            // Numbers go through BigDecimal because a parsed number may arrive as
                            // text like "12.0", which Integer parsing would reject.
                            // BigDecimal("12.0").toInt() gives 12; the fraction is dropped. A
                            // non-numeric string throws and aborts the whole call.
                            contentBean.receiveMemberId = BigDecimal(receiveMemberId).toInt()
                        }
                    }
                    1 -> {
                        val receiveMemberNickName = o?.toString()
                        if (receiveMemberNickName != null) {
                            contentBean.receiveMemberNickName = receiveMemberNickName
                        }
                    }
                    2 -> {
                        val receiveProfilePicture = o?.toString()
                        if (receiveProfilePicture != null) {
                            contentBean.receiveProfilePicture = receiveProfilePicture
                        }
                    }
                    3 -> {
                        val totalNumber = o?.toString()
                        if (totalNumber != null) {
                            contentBean.totalNumber = BigDecimal(totalNumber).toInt()
                        }
                    }
                    4 -> {
                        val followMember = o?.toString()
                        if (followMember != null) {
                            contentBean.isFollowMember = BigDecimal(followMember).toInt()
                        }
                    }
                    5 -> {
                        val liveStatus = o?.toString()
                        if (liveStatus != null) {
                            contentBean.liveStatus = BigDecimal(liveStatus).toInt()
                        }
                    }
                    6 -> {
                        // Only this cell is guarded. A missing room key turns into the text
                        // "null", BigDecimal throws, and roomInfo stays unset while the row is
                        // still added.
                        try {
                            if(o is LinkedTreeMap<*, *>){
                                // The map keys are taken to be strings, which holds for JSON
                                // objects parsed into LinkedTreeMap.
                                val roomInfo = o as LinkedTreeMap<String, *>
                                val liveItemBean = LiveItemBean()
                                val roomId = roomInfo["roomId"].toString()
                                liveItemBean.roomId = BigDecimal(roomId).toInt()
                                val roomNo = roomInfo["roomNo"].toString()
                                liveItemBean.roomNo = BigDecimal(roomNo).toInt()
                                val roomOwnerId = roomInfo["roomOwnerId"].toString()
                                liveItemBean.roomOwnerId = BigDecimal(roomOwnerId).toInt()
                                val roomType = roomInfo["roomType"].toString()
                                liveItemBean.roomType = BigDecimal(roomType).toInt()
                                contentBean.roomInfo = liveItemBean
                            }

                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                    7 -> {
                        val headframeUrl = o?.toString()
                        if (headframeUrl != null) {
                            contentBean.headframeUrl = headframeUrl
                        }
                    }
                    11 -> {
                        val financeLevel = o?.toString()
                        if (financeLevel != null) {
                            contentBean.financeLevel = BigDecimal(financeLevel).toInt()
                        }
                    }
                }
            }

        contentBeans.add(contentBean)

    }

    return contentBeans
}

/**
 * This is the sender-side layout, with two extra columns, so positions differ from formatGot.
 * Index 0 giver id, 3 level, 4 total, 5 follow flag, 6 identity, 7 live status, 8 room map, 9
 * headframe, 13 finance level.
 */
fun formatSent(data: List<List<Any?>>): List<ContentBean>{

    val contentBeans = mutableListOf<ContentBean>()

    val max = data.size

    // the first row is skipped
    for(i in 1 until max){

        val item = data[i]

        val contentBean = ContentBean()
        item.forEachIndexed { index, o ->
            when(index){
                0 -> {
                    val giveMemberId = o?.toString()
                    if (giveMemberId != null) {
                        contentBean.giveMemberId = BigDecimal(giveMemberId).toInt()
                    }
                }
                1 -> {
                    val giveMemberNickName = o?.toString()
                    if (giveMemberNickName != null) {
                        contentBean.giveMemberNickName = giveMemberNickName
                    }
                }
                2 -> {
                    val giveProfilePicture = o?.toString()
                    if (giveProfilePicture != null) {
                        contentBean.giveProfilePicture = giveProfilePicture
                    }
                }
                3 -> {
                    val giveMemberLevel = o?.toString()
                    if (giveMemberLevel != null) {
                        contentBean.giveMemberLevel = BigDecimal(giveMemberLevel).toInt()
                    }
                }
                4 -> {
                    val totalNumber = o?.toString()
                    if (totalNumber != null) {
                        contentBean.totalNumber = BigDecimal(totalNumber).toInt()
                    }
                }
                5 -> {
                    val followMember = o?.toString()
                    if (followMember != null) {
                        contentBean.isFollowMember = BigDecimal(followMember).toInt()
                    }
                }
                6 -> {
                    val identity = o?.toString()
                    if (identity != null) {
                        contentBean.identity = BigDecimal(identity).toInt()
                    }
                }
                7 -> {
                    val liveStatus = o?.toString()
                    if (liveStatus != null) {
                        contentBean.liveStatus = BigDecimal(liveStatus).toInt()
                    }
                }
                8 -> {
                    try {
                        if(o is LinkedTreeMap<*, *>){
                            val roomInfo = o as LinkedTreeMap<String, *>
                            val liveItemBean = LiveItemBean()
                            val roomId = roomInfo["roomId"].toString()
                            liveItemBean.roomId = BigDecimal(roomId).toInt()
                            val roomNo = roomInfo["roomNo"].toString()
                            liveItemBean.roomNo = BigDecimal(roomNo).toInt()
                            val roomOwnerId = roomInfo["roomOwnerId"].toString()
                            liveItemBean.roomOwnerId = BigDecimal(roomOwnerId).toInt()
                            val roomType = roomInfo["roomType"].toString()
                            liveItemBean.roomType = BigDecimal(roomType).toInt()
                            contentBean.roomInfo = liveItemBean
                        }

                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                9 -> {
                    val headframeUrl = o?.toString()
                    if (headframeUrl != null) {
                        contentBean.headframeUrl = headframeUrl
                    }
                }
                13 -> {
                    val financeLevel = o?.toString()
                    if (financeLevel != null) {
                        contentBean.financeLevel = BigDecimal(financeLevel).toInt()
                    }
                }
            }
        }

        contentBeans.add(contentBean)

    }

    return contentBeans
}
