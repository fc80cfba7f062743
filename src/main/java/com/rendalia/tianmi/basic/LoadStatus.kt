package com.rendalia.tianmi.basic

enum class LoadStatus {
    /**
     * isLoading treats only LOADING as busy; SUCCESS, IDLE and FAILURE all allow a new request.
     */
    SUCCESS, IDLE, LOADING, FAILURE;

    fun isLoading(): Boolean {
        return this == LOADING
    }

}

/**
 * A null status counts as not refreshing; callers use the property, the call and the plain forms.
 */
val LoadStatus?.isRefreshing: Boolean
    @JvmName("isRefreshingValue") get() = this?.isLoading() == true

fun LoadStatus?.isRefreshing(): Boolean = this?.isLoading() == true

@JvmName("isRefreshingOf")
fun isRefreshing(status: LoadStatus?): Boolean = status.isRefreshing()
