package com.rendalia.tianmi.main.home.feeds.rank

import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.google.gson.internal.LinkedTreeMap
import java.math.BigDecimal

// Rows from index 1 on are read as positional columns; row 0 is skipped.
private fun formatGot(data: List<List<Any>>): List<ContentBean> {
    val list = arrayListOf<ContentBean>()
    // With zero or one row there is nothing after row 0, so an empty list is returned.
    if (data.size > 1) {
        for (i in 1 until data.size) {
            var bean = ContentBean()
            // Columns are mapped by position only, so a short row leaves later fields at their
            // ContentBean defaults and extra columns past 8 are ignored.
            for (j in 0 until data[i].size) {
                when (j) {
                    0 -> {
                        var str: String? = null
                        // A null cell leaves the field at its default instead of storing the text
                        // "null".
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            // Parsing through BigDecimal accepts Gson's double form such as
                            // "1024.0" and truncates any fraction, so "12.9" becomes 12; a
                            // non-numeric string throws and ends the whole call.
                            bean.receiveMemberId = BigDecimal(str).toInt()
                        }
                    }

                    1 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.receiveMemberNickName = str
                        }
                    }


                    2 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.receiveProfilePicture = str
                        }
                    }


                    3 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            // toInt keeps only the low 32 bits, so totals above Int.MAX_VALUE wrap
                            // instead of failing.
                            bean.totalNumber = BigDecimal(str).toInt()
                        }
                    }

                    4 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.followMember = BigDecimal(str).toInt()
                        }
                    }

                    5 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.liveStatus = BigDecimal(str).toInt()
                        }
                    }


                    6 -> {
                        var map: LinkedTreeMap<String, Any>? = null;
                        // Gson deserializes nested JSON objects inside an untyped list as
                        // LinkedTreeMap; anything else in this column is ignored.
                        if (data[i][j] is LinkedTreeMap<*, *>) {
                            map = data[i][j] as LinkedTreeMap<String, Any>
                        }
                        if (map != null) {
                            try {
                                // A missing key gives the string "null", which BigDecimal rejects;
                                // the catch then leaves roomInfo unset and no other field of the
                                // row is affected.
                                val roomId = BigDecimal(map["roomId"].toString()).toInt()
                                val roomNo = BigDecimal(map["roomNo"].toString()).toInt()
                                val roomOwnerId = BigDecimal(map["roomOwnerId"].toString()).toInt()
                                val roomType = BigDecimal(map["roomType"].toString()).toInt()
                                bean.roomInfo =
                                    LiveItemBean(
                                        roomId = roomId,
                                        roomNo = roomNo,
                                        roomOwnerId = roomOwnerId,
                                        roomType = roomType
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    7 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.headframeUrl = str
                        }
                    }

                    8 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.vipLevel = BigDecimal(str).toInt()
                        }
                    }

                }

            }
            // Every row after row 0 yields a bean, even one whose cells were all null.
            list.add(bean)
        }
    }
    return list
}

// Rows from index 1 on are read as positional columns; row 0 is skipped.
internal fun formatSent(data: List<List<Any>>): List<ContentBean> {
    val list = arrayListOf<ContentBean>()
    if (data.size > 1) {
        for (i in 1 until data.size) {
            var bean = ContentBean()
            // Column order differs from formatGot, so an index here must not be copied from there.
            for (j in 0 until data[i].size) {
                when (j) {
                    0 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            // As in formatGot, BigDecimal accepts "5.0" style numbers, and a
                            // non-numeric cell throws out of the whole call.
                            bean.giveMemberId = BigDecimal(str).toInt()
                        }
                    }


                    1 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.giveMemberNickName = str
                        }
                    }


                    2 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.giveProfilePicture = str
                        }
                    }


                    3 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.giveMemberLevel = BigDecimal(str).toInt()
                        }
                    }

                    4 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.totalNumber = BigDecimal(str).toInt()
                        }
                    }

                    5 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.followMember = BigDecimal(str).toInt()
                        }
                    }

                    6 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str =  data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.identity = BigDecimal(str).toInt()
                        }
                    }

                    7 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.liveStatus = BigDecimal(str).toInt()
                        }
                    }
                    8 -> {
                        var map: LinkedTreeMap<String, Any>? = null;
                        // Only a Gson LinkedTreeMap is read as room info; a failed room parse is
                        // caught and leaves roomInfo unset.
                        if (data[i][j] is LinkedTreeMap<*, *>) {
                            map = data[i][j] as LinkedTreeMap<String, Any>
                        }
                        if (map != null) {
                            try {
                                val roomId = BigDecimal(map["roomId"].toString()).toInt()
                                val roomNo = BigDecimal(map["roomNo"].toString()).toInt()
                                val roomOwnerId = BigDecimal(map["roomOwnerId"].toString()).toInt()
                                val roomType = BigDecimal(map["roomType"].toString()).toInt()
                                bean.roomInfo =
                                    LiveItemBean(
                                        roomId = roomId,
                                        roomNo = roomNo,
                                        roomOwnerId = roomOwnerId,
                                        roomType = roomType
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                    9 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.headframeUrl = str
                        }

                    }
                    10 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.vipLevel = BigDecimal(str).toInt()
                        }
                    }
                }

            }
            // A row of nulls still adds a bean with default fields.
            list.add(bean)
        }
    }
    return list
}
