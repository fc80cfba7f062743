package com.rendalia.tianmi.main.money.main.groupincome

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

/**
 * View types are taken from a shared counter so they never collide with types declared elsewhere.
 */
object ItemType {

    const val Unknown = -1

    val EmptyPlaceHolder: Int
    val ErrorPlaceHolder: Int
    val LoadingPlaceHolder: Int
    val RetryPlaceHolder: Int
    val NoMorePlaceHolder: Int
    val LiveData: Int
    val StreamerAllData: Int
    val TodaySignData: Int

    init {

        // Values depend on the counter's state when this object first loads, so they must not be
        // persisted or compared across processes.
        EmptyPlaceHolder = itemTypeProvider++
        ErrorPlaceHolder = itemTypeProvider++

        LoadingPlaceHolder = itemTypeProvider++
        RetryPlaceHolder = itemTypeProvider++
        NoMorePlaceHolder = itemTypeProvider++

        LiveData = itemTypeProvider++

        StreamerAllData = itemTypeProvider++

        TodaySignData = itemTypeProvider++
    }
}
