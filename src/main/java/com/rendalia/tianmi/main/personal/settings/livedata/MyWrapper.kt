/*
 * One paged row. get returns extra, which defaults to data when no extra is passed.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

/**
 * A row of the paged lists here: its view type, its id and its bean; callers pass the bean as
 * data or as extra, and both name it.
 */
data class MyWrapper(val type: Int, val id: String, val data: Any? = null, val extra: Any? = data) {
    fun get(): Any? = extra
}
