/*
 * Returns the srcUrl of the first config entry whose giftId matches, falling back to an empty
 * string when nothing matches, and logs the result.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.others.log

object LottieAnimWidgetsUtilHelper {

    fun getUrl(id: Int): String {
        val config = AppConfigs.get().accountConfig
        val info = config?.equipmentVersionInfoList?.firstOrNull { info -> info.giftId == id }
        return (info?.srcUrl ?: "")
            .apply { log("LottieAnimWidgetsUtilHelper getUrl $this") }
    }
}
