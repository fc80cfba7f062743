package com.rendalia.tianmi.main.personal.settings.livedata

enum class LoadStatus {
    /**
     * isLoading treats only LOADING as busy; SUCCESS, IDLE and FAILURE all allow a new request.
     */
    SUCCESS, IDLE, LOADING, FAILURE;

    fun isLoading(): Boolean {
        return this == LOADING
    }

}
