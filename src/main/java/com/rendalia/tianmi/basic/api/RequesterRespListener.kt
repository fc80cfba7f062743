package com.rendalia.tianmi.basic.api

import com.jiandanlangman.requester.Response

/**
 * Being a function type, a listener can be passed wherever a (Response<T>) -> Unit is expected.
 */
interface RequesterRespListener<T> : (Response<T>) -> Unit {
    val tag: Any?
}
