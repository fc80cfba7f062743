/*
 * Holds a single mutable VIP expiry time, zero until it is set.
 */
package com.rendalia.tianmi.bean.consumption.vip

class UpgradeDayBean {
    var expireTime : Long = 0 //vip 到期时间
}
