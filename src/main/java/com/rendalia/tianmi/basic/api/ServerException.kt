/*
 * Data class holding a numeric code and optional tip; its IllegalStateException gets no message.
 */
package com.rendalia.tianmi.basic.api

data class ServerException(val code: Int, val respTip: String?) : IllegalStateException()
