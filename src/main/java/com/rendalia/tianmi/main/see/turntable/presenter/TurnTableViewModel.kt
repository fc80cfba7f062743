/*
 * Wraps the round-table game's server calls and keeps per-room game state in LiveData maps for the
 * room screens to observe. Each request runs on the IO scheduler and delivers its result on the
 * main thread. Open, join and revive hand the raw ApiResult to the caller. Start and quit unwrap
 * the result and relay the encrypted payload to the room channel through IMSender. Fetched table
 * info flows into turntableNewB, which removeLoser then edits. The price list is cached in
 * preferences per app language and is refetched once the configured version passes the stored one.
 */
package com.rendalia.tianmi.main.see.turntable.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.bean.studio.game.TurntablePriceBeen
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken

/**
 * KEY_DATA gets the language code appended (for example "turnTablePriceData_en"), but KEY_VERSION
 * does not, so one stored version number covers the cached lists of every language.
 */
private const val FOLDER = "turnTablePrice"
private const val KEY_DATA = "turnTablePriceData_"
private const val KEY_VERSION = "turnTablePriceVersion"


class TurnTableViewModel : ViewModel() {

    /**
     * Has no initial value, so it reads null until updateStartDialogDisplaying is first called.
     */
    val startDialogDisplaying = MutableLiveData<Boolean>()

    /**
     * Offset is local time minus server time: a local clock at 1,000,500 ms and a server time of
     * 1,000,000 ms give 500, which is positive when the device clock runs ahead.
     */
    fun fixedTurntableTimeOffset(serverTime: Long) {
        turntableTimeOffset = System.currentTimeMillis() - serverTime
        // The log reads the clock again, so the time it prints can differ slightly from the one
        // used for the offset.
        log("fixedTurntableTimeOffset turntableTimeOffset $turntableTimeOffset ${System.currentTimeMillis()} $serverTime")
    }

    fun newTurntableGameOpen(roomNo: Int
                             , join_amount: String
                             , type: Int
                             , is_join: Boolean
                             , callback: (ApiResult<EncryptedInfo>) -> Unit) {
        // The API takes the join flag as the integer 1 or 0, not as a boolean.
        val join = if (is_join) 1 else 0
        api.initRoundTable(roomNo, join_amount, type, join)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<EncryptedInfo>>() {
                    override fun onNext(t: ApiResult<EncryptedInfo>) {
                        callback(t)
                    }
                })
    }

    fun newTurntableGameIndex(type: Int, roomNo: Int, callback: (Int
                                                                 , TurntableNewB) -> Unit) {
        // type is not sent to the server; it is only echoed back to the callback so the caller can
        // tell which request this result answers.
        api.getRoundTableInfo(roomNo)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<TurntableNewB>() {
                    override fun onNext(t: TurntableNewB) {
                        callback(type, t)
                        // The callback runs before the map is updated, so anything reading
                        // turntableNewB inside the callback still sees the previous entry for this
                        // room.
                        updateTurntableNewBInfo(roomNo, t)
                    }
                })
    }

    fun turntableGameClose(roomNo: Int, callback: (EncryptedInfo) -> Unit) {
        api.closeRoundTable(roomNo)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<EncryptedInfo>() {
                    override fun onNext(t: EncryptedInfo) {
                        callback(t)
                    }

                    // Only ServerException produces a toast; other errors are dropped silently,
                    // and the callback is not invoked on any error.
                    override fun onError(e: Throwable) {
                        if (e is ServerException) {
                            showToast(e.respTip)
                        }
                    }
                })
    }

    fun newTurntableGameQuit(roomNo: Int) {
        api.exitRoundTable(roomNo)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<EncryptedInfo>() {
                    override fun onNext(t: EncryptedInfo) {
                        // On success the payload goes to the room channel rather than back to the
                        // caller.
                        IMSender.sendChannelEncryptedMessage(roomNo, t)
                    }

                    override fun onError(e: Throwable) {
                        if (e is ServerException) {
                            showToast(e.respTip)
                        }
                    }
                })
    }

    /**
     * Like newTurntableGameOpen, this returns the raw result, and failures do not reach the
     * callback.
     */
    fun newTurntableGameJoin(roomNo: Int, callback: (ApiResult<EncryptedInfo>) -> Unit) {
        api.joinRoundTable(roomNo)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<EncryptedInfo>>() {
                    override fun onNext(t: ApiResult<EncryptedInfo>) {
                        callback(t)
                    }
                })
    }

    fun newTurntableGameStart(roomNo: Int) {
        api.startRoundTable(roomNo)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<EncryptedInfo>() {
                    override fun onNext(t: EncryptedInfo) {
                        IMSender.sendChannelEncryptedMessage(roomNo, t)
                    }

                    override fun onError(e: Throwable) {
                        if (e is ServerException) {
                            showToast(e.respTip)
                        }
                    }
                })
    }

    /**
     * Same raw-result pattern as join; the revive outcome is judged by the caller.
     */
    fun newTurntableGameAlive(roomNo: Int, callback: (ApiResult<EncryptedInfo>) -> Unit) {
        api.outerRevive(roomNo)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<EncryptedInfo>>() {
                    override fun onNext(t: ApiResult<EncryptedInfo>) {
                        callback(t)
                    }
                })
    }

    fun getPriceList(callback: (List<TurntablePriceBeen>) -> Unit) {
        val locale = LanguageUtils.getAppLocale()
        val locale_language = locale.language
        val key_data = KEY_DATA + locale_language
        val key_version = KEY_VERSION
        val folder = FOLDER
        // The default of -1 means no version has been stored yet, so any remote version of 0 or
        // more forces a fetch.
        val localVersion = spReadInt(key_version, -1, folder)
        val remoteVersion = AppConfigs.get().roundTablePriceVersion
        val localDataJson = spReadString(key_data, folder)
        val dataCache: List<TurntablePriceBeen>? = localDataJson?.let { data ->
            val type = object : TypeToken<List<TurntablePriceBeen>>() {}.type
            fromJson(data, type)
        }
        log("turnTablePrice localVersion $localVersion remoteVersion $remoteVersion localData $dataCache")
        // The cache is used only when it is non-empty and the remote version is not newer. A local
        // version of 3 with remote 3 uses the cache; remote 4 triggers a fetch. An empty cached
        // list also triggers a fetch, even when the versions match.
        if (dataCache != null && dataCache.isNotEmpty() && remoteVersion <= localVersion) {
            callback(dataCache)
        } else {
            api.getRoundTablePriceList()
                    .map(ApiResultMapTransformer())
                    .subscribeOnIO()
                    .observeOnMain()
                    .subscribe(object : ObserverAdapter<List<TurntablePriceBeen>>() {
                        override fun onNext(t: List<TurntablePriceBeen>) {
                            log("turnTablePrice onNext $t")
                            callback(t)
                            // The version stored is the one read before the request, not anything
                            // taken from the response. Both values are written only after the
                            // callback has run.
                            spWrite(key_version, remoteVersion, folder)
                            spWrite(key_data, t.toJson(), folder)
                        }

                        override fun onError(e: Throwable) {
                            // A failure yields an empty list and leaves the cache untouched, so
                            // the next call tries the server again.
                            callback(emptyList())
                        }
                    })
        }
    }

    /**
     * Maps room number to that room's latest table info; it is null until the first update.
     */
    val turntableNewB = MutableLiveData<Map<Int, TurntableNewB>>()

    fun updateTurntableNewBInfo(roomNo: Int, obj: TurntableNewB) {
        // All three handled statuses store obj the same way and differ only in what they log; any
        // other status leaves the map unchanged.
        when (obj.status) {
            1 -> {
                log("TurnTableViewModel=房主开启游戏||玩家加入||玩家退出||房主关闭游戏")
                val oldMap = turntableNewB.value ?: emptyMap()
                turntableNewB.value = oldMap.insertOrReplace(roomNo, obj)
            }
            //有玩家复活
            2 -> {
                log("TurnTableViewModel=游戏进行中||玩家复活了")
                val oldMap = turntableNewB.value ?: emptyMap()
                turntableNewB.value = oldMap.insertOrReplace(roomNo, obj)
            }
            //不显示了
            0 -> {
                log("TurnTableViewModel=游戏未开启||已结束")
                val oldMap = turntableNewB.value ?: emptyMap()
                turntableNewB.value = oldMap.insertOrReplace(roomNo, obj)
            }
        }
    }

    fun removeLoser(roomNo: Int) {
        val oldMap = turntableNewB.value ?: emptyMap()
        // If the room has no stored entry, nothing changes.
        val turntable = oldMap[roomNo] ?: return
        val players = turntable.players ?: emptyList()
        val newPlayers = players.toMutableList()
        if (newPlayers.isNotEmpty()) {
            // Drops the first player in the stored list; a null or empty player list ends up
            // stored as an empty list.
            newPlayers.removeAt(0)
        }
        // A copy carrying the new player list replaces the entry, and the map is reassigned so
        // observers are notified.
        turntableNewB.value = oldMap.insertOrReplace(roomNo, turntable.copy(players = newPlayers))
    }

    /**
     * Maps room number to whether the game icon is shown; the method's state parameter shadows
     * this property, hence this.state below.
     */
    val state = MutableLiveData<Map<Int, Boolean>>()
    fun isShowTurnTableGameIcon(roomNo: Int, state: Int) {
        val oldMap = this.state.value ?: emptyMap()
        // Any non-zero state shows the icon: 1 or 2 gives true, and 0 gives false.
        val isShow = state != 0
        this.state.value = oldMap.insertOrReplace(roomNo, isShow)
    }

    fun updateStartDialogDisplaying(displaying: Boolean) {
        startDialogDisplaying.value = displaying
    }
}
