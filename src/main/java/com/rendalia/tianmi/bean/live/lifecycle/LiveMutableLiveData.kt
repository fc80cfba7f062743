/*
 * Drops setValue and postValue calls whose argument equals the value it currently holds, so
 * observers are notified only on a real change. The check uses ==, so data classes are compared by
 * content.
 */
package com.rendalia.tianmi.bean.live.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * If newValue == LiveData value, not instigate send.
 */
class LiveMutableLiveData<T>(value: T? = null): MutableLiveData<T>(value) {

    override fun postValue(value: T?) {
        if (value == null && this.value == null) {
        } else if (value == this.value) {
        } else {
            super.postValue(value)
        }
    }

    override fun setValue(value: T?) {
        if (value == null && this.value == null) {
        } else if (value == this.value) {
        } else {
            super.setValue(value)
        }
    }
}
