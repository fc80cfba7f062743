package com.rendalia.tianmi.main.live

import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.bean.live.LiveRoomInfo

/**
 * The live room the user is in: null when none. The room screens set it; PK beans, the gift
 * requests and the game dialogs read it.
 */
object LiveController {
    val roomInfo = MutableLiveData<LiveRoomInfo?>()
}
