/*
 * Holds one exchange rule read from JSON by Gson, with each field bound to the key in its
 * SerializedName annotation.
 */
package com.rendalia.tianmi.bean.consumption.pay

import com.google.gson.annotations.SerializedName

/**
 * ProductListBean holds instances of this class in exchangeRuleList.
 */
data class ExcRuleListBean(
    @SerializedName("backGroundUrl")
    val backGroundUrl: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("enable")
    val enable: Int,
    @SerializedName("exchangeAmount")
    val exchangeAmount: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("needAmount")
    val needAmount: Int,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("sortNo")
    val sortNo: Int,
    @SerializedName("updateTime")
    val updateTime: Long
)
