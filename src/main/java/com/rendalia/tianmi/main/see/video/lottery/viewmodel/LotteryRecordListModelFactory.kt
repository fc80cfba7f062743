/*
 * Supplies the lottery type to each LotteryRecordListViewModel it creates, whatever class is asked
 * for.
 */
package com.rendalia.tianmi.main.see.video.lottery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the record list's view model for one lottery [type]. */
class LotteryRecordListModelFactory(private val type: Int) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so this factory must only be asked for LotteryRecordListViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LotteryRecordListViewModel(type) as T
}
