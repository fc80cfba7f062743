/*
 * Takes the next shared itemTypeProvider number as the envelope-record item type.
 */
package com.rendalia.tianmi.main.yole.custom.envelopes

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val envelopeRecord = itemTypeProvider++ // 红包记录
}
