/*
 * Keeps per-room queues of pending live-room animations: mounts and guard entrances, full-screen
 * gifts, station broadcasts, level-type entries and lucky red bags, each held in a LiveData map
 * keyed by room number. Every change reads the current map, builds the new list for that one room,
 * and writes a fresh map back through insertOrReplace, so observers get a new value on each
 * change. Most append and remove paths hop to the UI thread with runOnUIThread before touching a
 * LiveData. The red-bag list is also filled from the network, and grabbing a red bag hands its
 * result back through a callback.
 */
package com.rendalia.tianmi.main.see.video

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.bean.studio.im.IMRoomLuckyInfosBean
import com.rendalia.tianmi.bean.studio.im.IMWholeChannelMessageDtoBean
import com.rendalia.tianmi.bean.studio.info.MountsDtoBean
import com.rendalia.tianmi.bean.studio.shouhu.GuardEnterBean
import com.rendalia.tianmi.bean.studio.treasure.GrabRedBagBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.removeIfExist
import com.rendalia.tianmi.tools.others.runOnUIThread
import java.util.Collections

class LiveAnimViewModel : ViewModel() {
    /**
     * Holds three kinds of entries told apart by the type tag "userEnter", "userGuard" or "gift",
     * with the bean in extra. Removal must match both the tag and a successful cast of extra, so a
     * guard and a mount with the same memberId never remove each other.
     */
    val animObjs = MutableLiveData<Map<Int, List<AnimObj>>>()
    val animStationBroadcast = MutableLiveData<Map<Int, List<IMWholeChannelMessageDtoBean>>>()
    val animLevelType = MutableLiveData<Map<Int, List<IMRespUserInfo>>>()
    val luckyRedBag = MutableLiveData<Map<Int, List<IMRoomLuckyInfosBean>>>()

    /**
     * Resets only this room to empty lists in all four maps, leaving other rooms untouched. It
     * sets value directly, so LiveData requires it to run on the main thread.
     */
    fun releaseAllAnimation(roomNo: Int) {
        animObjs.value = (animObjs.value ?: mapOf()).insertOrReplace(roomNo, listOf())
        animStationBroadcast.value = (animStationBroadcast.value ?: mapOf()).insertOrReplace(roomNo, listOf())

        animLevelType.value = (animLevelType.value ?: mapOf()).insertOrReplace(roomNo, listOf())

        luckyRedBag.value = (luckyRedBag.value ?: mapOf()).insertOrReplace(roomNo, listOf())
    }

    fun appendLevelType(roomNo: Int, animEnter: IMRespUserInfo) {
        log("fff appendLevelType $roomNo $animEnter")
        // The read of the old list and the write of the new map both sit inside this block. A
        // concurrent append then cannot read a map that another append is about to replace.
        runOnUIThread {
            val old = animLevelType.value?.get(roomNo) ?: listOf()

            animLevelType.value = (animLevelType.value ?: mapOf())
                    .insertOrReplace(roomNo, old.add(animEnter))
        }
    }

    /**
     * Unlike appendLevelType, this does not hop to the UI thread, so callers must already be on
     * the main thread for setValue.
     */
    fun removeLevelType(roomNo: Int, animEnter: IMRespUserInfo) {
        log("fff removeLevelType $roomNo $animEnter")
        val old = animLevelType.value?.get(roomNo) ?: listOf()

        // When no entry has this memberId, the map is not reassigned and observers are not
        // notified.
        if (old.any { it.memberId == animEnter.memberId }) {
            animLevelType.value = (animLevelType.value ?: mapOf())
                    .insertOrReplace(roomNo, old.removeIfExist { it.memberId == animEnter.memberId })
        }
    }

    fun appendAnimVip(roomNo: Int, animEnter: MountsDtoBean) {
        // Only mounts with showStyle 3 are queued. removeAnimVip applies the same filter, so any
        // mount that was added can also be removed.
        if (animEnter.showStyle != 3) {
            return
        }
        runOnUIThread {
            val old = animObjs.value?.get(roomNo) ?: listOf()

            animObjs.value = (animObjs.value ?: mapOf())
                    .insertOrReplace(roomNo, old.add(AnimObj("userEnter", animEnter)))
        }
    }

    fun removeAnimVip(roomNo: Int, animEnter: MountsDtoBean) {
        if (animEnter.showStyle != 3) {
            return
        }
        runOnUIThread {
            val old = animObjs.value?.get(roomNo) ?: listOf()

            // The removal predicate repeats this check, and the check alone decides whether
            // observers fire.
            if (old.any { it.type == "userEnter" && (it.extra as? MountsDtoBean)?.memberId == animEnter.memberId }) {
                animObjs.value = (animObjs.value ?: mapOf())
                        .insertOrReplace(roomNo, old.removeIfExist {
                            it.type == "userEnter" && (it.extra as? MountsDtoBean)?.memberId == animEnter.memberId
                        })
            }
        }
    }

    fun appendAnimGuard(roomNo: Int, animEnter: GuardEnterBean) {
        runOnUIThread {
            val old = animObjs.value?.get(roomNo) ?: listOf()

            animObjs.value = (animObjs.value ?: mapOf())
                    .insertOrReplace(roomNo, old.add(AnimObj("userGuard", animEnter)))
        }
    }

    fun removeAnimGuard(roomNo: Int, animEnter: GuardEnterBean) {
        runOnUIThread {
            val old = animObjs.value?.get(roomNo) ?: listOf()

            if (old.any { it.type == "userGuard" && (it.extra as? GuardEnterBean)?.memberId == animEnter.memberId }) {
                animObjs.value = (animObjs.value ?: mapOf())
                        .insertOrReplace(roomNo, old.removeIfExist {
                            it.type == "userGuard" && (it.extra as? GuardEnterBean)?.memberId == animEnter.memberId
                        })
            }
        }
    }

    fun appendAnimFullScreenGift(roomNo: Int, gifts: List<GiftListBean>) {
        // only queued when every gift is a full-screen one
        if (gifts.any { it.giftType != 1 }) {
            return
        }
        // An empty gifts list passes the filter above, so the map is still reassigned with the
        // room's list unchanged and observers still fire. For example, giftType values [1, 1]
        // queue two "gift" entries, while [1, 2] queue none.
        runOnUIThread {
            val old = animObjs.value?.get(roomNo) ?: listOf()

            animObjs.value = (animObjs.value ?: mapOf())
                    .insertOrReplace(roomNo, old + gifts.map { AnimObj("gift", it) })
        }
    }

    fun removeAnimFullScreenGift(roomNo: Int, data: GiftListBean) {
        if (data.giftType != 1) {
            return
        }
        runOnUIThread {
            val old = animObjs.value?.get(roomNo) ?: listOf()

            // find returns the first match, so if the same gift id was queued twice, one call
            // removes a single entry.
            val find = old.find { it.type == "gift" && (it.extra as? GiftListBean)?.id == data.id }
            find?.let {
                animObjs.value = (animObjs.value ?: mapOf()).insertOrReplace(roomNo, old.remove(it))
            }
        }
    }

    fun appendAnimStationBroadcast(roomNo: Int, wholeChannelMessageBeen: IMWholeChannelMessageDtoBean) {
        runOnUIThread {
            val old = animStationBroadcast.value?.get(roomNo) ?: listOf()

            animStationBroadcast.value = (animStationBroadcast.value ?: mapOf())
                    .insertOrReplace(roomNo, old.add(wholeChannelMessageBeen))
        }
    }

    /**
     * Runs without runOnUIThread and matches broadcasts by msgId. Callers must be on the main
     * thread.
     */
    fun removeAnimStationBroadcast(roomNo: Int, wholeChannelMessageBeen: IMWholeChannelMessageDtoBean) {
        val old = animStationBroadcast.value?.get(roomNo) ?: listOf()

        val find = old.find { it.msgId == wholeChannelMessageBeen.msgId }
        find?.let {
            animStationBroadcast.value = (animStationBroadcast.value ?: mapOf()).insertOrReplace(roomNo, old.remove(it))
        }
    }

    /**
     * Replaces the whole red-bag list for the room with the server's list, sorted by
     * SORT_START_TIMESTAMP. Items appended locally earlier are not kept.
     */
    fun reqLuckyRedBagList(owner: LifecycleOwner, roomNo: Int) {
        val s = api
                .roomGetRoomLuckyInfos(roomNo)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
        val observer = object : ObserverAdapter<List<IMRoomLuckyInfosBean>>() {
            override fun onNext(t: List<IMRoomLuckyInfosBean>) {
                // postValue is used even though observeOnMain already delivers on the main thread.
                // The map passed to it is built from the value current at the time onNext runs.
                luckyRedBag.postValue((luckyRedBag.value ?: mapOf()).insertOrReplace(
                    roomNo,
                    t.also { Collections.sort(it, IMRoomLuckyInfosBean.SORT_START_TIMESTAMP) }
                ))
            }

            override fun onError(e: Throwable) {
                // errors are ignored
            }
        }
        // The observer is bound to the owner before subscribe is called, so the binding exists
        // before any emission can arrive.
        observer.bindLifecycle(owner)
        s.subscribe(observer)
    }

    /**
     * The callback runs on the main thread because of observeOnMain, and only when a result is
     * emitted.
     */
    fun reqRoomGrabRedBag(owner: LifecycleOwner, roomNo: Int, redBagId: Int, callback: (GrabRedBagBean) -> Unit) {
        val s = api
                .roomGrabRedBag(roomNo, redBagId)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
        val observer = object : ObserverAdapter<GrabRedBagBean>() {
            override fun onNext(t: GrabRedBagBean) {
                callback(t)
            }
        }
        observer.bindLifecycle(owner)
        s.subscribe(observer)
    }

    fun appendLuckyRedBag(roomNo: Int, value: IMRoomLuckyInfosBean) {
        runOnUIThread {
            val old = luckyRedBag.value?.get(roomNo) ?: listOf()

            // Each append re-sorts the room's list by SORT_START_TIMESTAMP, so the order matches
            // what reqLuckyRedBagList produces.
            luckyRedBag.value = (luckyRedBag.value ?: mapOf())
                    .insertOrReplace(roomNo, old.add(value)
                        .also { Collections.sort(it, IMRoomLuckyInfosBean.SORT_START_TIMESTAMP) })
        }
    }

    /**
     * Matches by id and removes the first hit. It is not wrapped in runOnUIThread, so it must be
     * called on the main thread.
     */
    fun removeLuckyRedBag(roomNo: Int, value: IMRoomLuckyInfosBean) {
        val old = luckyRedBag.value?.get(roomNo) ?: listOf()

        val find = old.find { it.id == value.id }
        find?.let {
            luckyRedBag.value = (luckyRedBag.value ?: mapOf()).insertOrReplace(roomNo, old.remove(it))
        }
    }

}
