/*
 * Fills the passed IMReqInfo in place, setting its channel on construction; build returns that
 * same instance, not a copy.
 */
package com.rendalia.tianmi.bean.im

/**
 * IM信息构造器
 */
class IMMessageBuilder(private val data: IMReqInfo, channel: String) {

    init {
        data.channel = channel
    }

    fun setMethod(method: String): IMMessageBuilder {
        data.method = method
        return this
    }

    fun setExtras(extras: Map<String, String>): IMMessageBuilder {
        // Does nothing when data is null.
        data.data?.extras = extras

        return this
    }

    fun build() = data

}
