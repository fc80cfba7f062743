/*
 * Two request kinds, POST and GET, visible only inside this module.
 */
package com.rendalia.tianmi.basic.api

internal enum class RequestType {
    POST,
    GET
}
