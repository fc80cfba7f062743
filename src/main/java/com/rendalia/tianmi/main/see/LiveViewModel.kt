/*
 * Every field except slideLocked starts with no value, so observers first hear from a field when
 * an activity or page sets it.
 */
package com.rendalia.tianmi.main.see

import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the pages of a room screen (activity scope): the pager's current page and scroll
 * state, the side panel's offset, the window insets, and whether paging is locked.
 */
class LiveViewModel : ViewModel() {
    val currentItem = MutableLiveData<Int?>()
    val pageScrollState = MutableLiveData<Int?>()
    val pagePositionOffset = MutableLiveData<Float>()
    val panelOffset = MutableLiveData<Int>()
    val insets = MutableLiveData<WindowInsetsCompat>()
    val slideLocked = MutableLiveData(false)

    fun updateSlideLocked(locked: Boolean) {
        // Equal values are skipped, so observers are not woken by a repeat of the current lock
        // state.
        if (slideLocked.value != locked) slideLocked.value = locked
    }
}
