package com.rendalia.tianmi.basic.api

import com.jiandanlangman.requester.Response

/**
 * Being a function type, a listener can be passed wherever a (Response<T>) -> Unit is expected;
 * one for a general envelope also takes the responses of its subclasses.
 */
interface RequesterRespListener<in T> : (Response<T>) -> Unit {
    val tag: Any?
}
