/*
 * Assigns list item view types when the object is first initialized, drawing them from the shared
 * itemTypeProvider counter.
 */
package com.rendalia.tianmi.main.money.main.groupincome

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    const val Unknown = -1

    val EmptyPlaceHolder: Int
    val ErrorPlaceHolder: Int
    val LoadingPlaceHolder: Int
    val RetryPlaceHolder: Int
    val NoMorePlaceHolder: Int
    val liveData: Int
    val streamerAllData: Int
    val todaySignData: Int

    init {

        // Each ++ takes the current counter value, then increments it, so these eight types get
        // consecutive distinct values in declaration order; Unknown stays fixed at -1.
        EmptyPlaceHolder = itemTypeProvider++
        ErrorPlaceHolder = itemTypeProvider++

        LoadingPlaceHolder = itemTypeProvider++
        RetryPlaceHolder = itemTypeProvider++
        NoMorePlaceHolder = itemTypeProvider++

        liveData = itemTypeProvider++

        streamerAllData = itemTypeProvider++

        todaySignData = itemTypeProvider++
    }
}
