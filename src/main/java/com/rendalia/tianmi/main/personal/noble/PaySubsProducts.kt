/*
 * Constants NobleViewModel uses to write and read the cached list.
 */
package com.rendalia.tianmi.main.personal.noble

// SharedPreferences 中缓存 VIP 产品数据所用的文件夹与键
object PaySubsProducts {

    const val spFolder = "vip"
    const val spKeyVersion = "version"
    const val spKeyData = "data"

}
