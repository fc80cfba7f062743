/*
 * Plain class rather than data class, so equals compares identity; every property starts null.
 */
package com.rendalia.tianmi.bean

class AccountInfoBean {
    var proxySuffix: String? = null
    var privateKey: String? = null
    var publicKey: String? = null
    var bucket: String? = null
    var region: String? = null
}
