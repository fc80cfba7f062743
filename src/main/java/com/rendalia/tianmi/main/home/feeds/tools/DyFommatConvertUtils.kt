/*
 * Formats counts above 1000 as thousands with two truncated decimals: 12345 gives 12.34k, while
 * 1000 stays 1000.
 */
package com.rendalia.tianmi.main.home.feeds.tools

object DyFommatConvertUtils {

    fun convertToK(source: Int) : String {
        if (source > 1000) {
            return "${source / 1000}.${(source % 1000 / 10).toString().padStart(2, '0')}k"
        }

        return "$source"
    }
}
