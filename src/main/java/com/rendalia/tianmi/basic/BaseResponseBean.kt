package com.rendalia.tianmi.basic

import com.google.gson.annotations.SerializedName
import com.jiandanlangman.requester.ParsedData

/**
 * The server's envelope {code, msg, data, serverTime} as the requester parses it; each endpoint
 * names a subclass (RespX : BaseResponseBean<X>) so that the payload type survives erasure.
 */
open class BaseResponseBean<T> : ParsedData {
    var data: T? = null

    @SerializedName(value = "code", alternate = ["errcode"])
    var code: Int = 0

    @SerializedName(value = "msg", alternate = ["message"])
    var message: String? = null

    var serverTime: Long = 0
}

class RespAnyOrNull : BaseResponseBean<Any?>()
class RespInt : BaseResponseBean<Int>()
class RespString : BaseResponseBean<String>()
class RespListString : BaseResponseBean<List<String>>()
class RespListStringOrNull : BaseResponseBean<List<String>?>()
