/*
 * Stores one product list as JSON under a single key and reads it back, with an empty entry
 * meaning no list.
 */
package com.rendalia.tianmi.main.helperassists.fileshelpersp

import com.rendalia.tianmi.bean.consumption.pay.ProductListBean
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson

object Products {
    private const val FOLDER = "charge_rule"
    private const val KEY = "charge_rule"

    fun put(chargeRuleBeen: ProductListBean?) {
        // Passing null has the same effect as clear.
        if (chargeRuleBeen == null) {
            spWrite(KEY, "", FOLDER)
        } else {
            spWrite(KEY, chargeRuleBeen.toJson(), FOLDER)
        }
    }

    fun clear() {
        spWrite(KEY, "", FOLDER)
    }

    fun get(): ProductListBean? {
        val s = spReadString(KEY, FOLDER)
        // Missing or empty text returns null without calling the parser.
        return if (s.isNullOrEmpty()) null else fromJson<ProductListBean>(s, ProductListBean::class.java)
    }
}
