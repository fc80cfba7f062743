/*
 * Treats a null status as not refreshing; otherwise it uses isLoading.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

fun LoadStatus?.isRefreshing(): Boolean {
    return this?.isLoading() == true
}
