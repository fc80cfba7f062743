package com.rendalia.tianmi.basic

import com.google.gson.annotations.SerializedName
import com.jiandanlangman.requester.ParsedData

/**
 * The server's envelope {code, msg, data, serverTime} as the requester parses it; each endpoint
 * names a subclass (RespX : BaseResponseBean<X>) so that the payload type survives erasure.
 * The payload type is covariant: RespAnyOrNull, whose data may be null, serves listeners of Any
 * and of Any?.
 */
open class BaseResponseBean<out T> : ParsedData {
    var data: @UnsafeVariance T? = null

    @SerializedName(value = "code", alternate = ["errcode"])
    var code: Int = 0

    @SerializedName(value = "msg", alternate = ["message"])
    var message: String? = null

    var serverTime: Long = 0
}

class RespAnyOrNull : BaseResponseBean<Any>()
class RespInt : BaseResponseBean<Int>()
class RespString : BaseResponseBean<String>()
class RespListString : BaseResponseBean<List<String>>()
class RespListStringOrNull : BaseResponseBean<List<String>?>()
