/*
 * Holds one mutable id in a process-wide singleton.
 */
package com.rendalia.tianmi.main.home.feeds.tools

object DynaRTData {
    var dynamicId = 0
}
