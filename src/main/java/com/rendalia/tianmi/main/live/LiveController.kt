/*
 * Holds the current live room as LiveData shared by the whole app.
 */
package com.rendalia.tianmi.main.live

import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.bean.live.LiveRoomInfo

/**
 * The live room the user is in: null when none. No screen sets it, so it stays null; PK beans,
 * the gift requests and the game dialogs read it.
 */
object LiveController {
    /**
     * Starts with no value, so observers get no callback until something sets one.
     */
    val roomInfo = MutableLiveData<LiveRoomInfo?>()
}
