/*
 * Deprecated plain class holding one expireTime string, compared by identity.
 */
package com.rendalia.tianmi.main.money.others

@Deprecated("")
class UpdateNobleExpireTime(val expireTime: String)
