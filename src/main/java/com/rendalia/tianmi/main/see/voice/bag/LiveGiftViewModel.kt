/*
 * Loads three gift lists (regular, fan and backpack) into LiveData, each paired with its own
 * load-status LiveData, and sends gifts, backpack items and room top cards. Regular and fan lists
 * are loaded at most once per ViewModel. They come from a shared-preferences JSON cache when the
 * stored version matches AppConfigs.giftVersion, and from the network otherwise. Every loaded list
 * has its first item checked. Successful backpack and top-card sends set giftSending, lower the
 * backpack count and forward the returned encrypted info over IMSender to the room channel.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.gift.GiftGiveBean
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.removeIfExist
import com.rendalia.tianmi.tools.others.replace
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

class LiveGiftViewModel : ViewModel() {

    // 粉丝灵语
    val fansGifts3Loading = MutableLiveData<LoadStatus>()
    val fansGifts3 = MutableLiveData<List<GiftListBean>>()

    // 普通灵语
    val giftsLoading3 = MutableLiveData<LoadStatus>()
    val gifts3 = MutableLiveData<List<GiftListBean>>()

    // 背包
    val backpackLoading3 = MutableLiveData<LoadStatus>()
    val backpack3 = MutableLiveData<List<GiftListBean>>()

    /**
     * Set to LOADING by both gift-send methods; useRoomTopCard only ever sets SUCCESS or FAILURE
     * here.
     */
    val giftSending = MutableLiveData<LoadStatus>()

    /**
     * 发送成功后 减少背包数量
     * @param sentCount
     */
    private fun updateBackpackGiftSent(giftId: Int, sentCount: Int) {
        if (backpack3.value == null) return
        val oldList = backpack3.value ?: return
        val foundGift = oldList.find { it.id == giftId } ?: return
        // Mutates the shared item in place and clamps at zero, e.g. count 3 with sentCount 5 gives
        // 0, not -2.
        foundGift.count = foundGift.count.minus(sentCount).coerceAtLeast(0)
        // Reassigning through setValue delivers a new value to observers, so callers must be on
        // the main thread; both send paths observe on main.
        backpack3.value = oldList.removeIfExist(LiveGiftViewModelUpdateBackpackGiftSentClosure)
    }

    /**
     *  清空背包与普通灵语的选中状态, 并选中各自第一个
     */
    fun clearBackpackGiftSelected() {
        // Each list is reset to all unchecked and then only its first item is checked, e.g. [A,
        // B(checked)] becomes [A(checked), B]; fansGifts3 is left untouched.
        if (backpack3.value != null) {
            backpack3.value = backpack3.value
                ?.replace {
                    it.isChecked = false
                    it
                }
                ?.apply {
                    this.firstOrNull()?.isChecked = true
                }
        }
        if (gifts3.value != null) {
            gifts3.value = gifts3.value
                ?.replace {
                    it.isChecked = false
                    it
                }
                ?.apply {
                    this.firstOrNull()?.isChecked = true
                }
        }
    }


    //1.直播间礼物
    fun reqGiftList() {
        // A list that is already loaded is never reloaded, so the cache and network are only
        // consulted on the first call.
        if (gifts3.value != null) return
        // The cache counts only if it was written under the current giftVersion and is non-empty;
        // otherwise the request falls through to the network.
        if (spReadString("version_live_gift", "gifts") == AppConfigs.get().giftVersion) {
            val cacheJson = spReadString("cache_live_gift", "gifts")
            if (cacheJson != null && cacheJson.isNotEmpty()) {
                // The cached JSON and this ViewModel are handed to the closure on an IO thread,
                // and the network request is skipped.
                runOnIOThread(LiveGiftViewModelReqGiftListClosure(cacheJson, this))
                return
            }
        }
        // observeOn(io) keeps onNext off the main thread, which is why the list and status updates
        // downstream use postValue.
        api.liveGiftList(0)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOn(Schedulers.io())
            .doOnSubscribe { notifyGiftsRequestingStateChanged(LoadStatus.LOADING) }
            .doOnError { notifyGiftsRequestingStateChanged(LoadStatus.FAILURE) }
            .doOnComplete { notifyGiftsRequestingStateChanged(LoadStatus.SUCCESS) }
            .subscribe(LiveGiftViewModelReqGiftListClosure5("version_live_gift", "gifts", "cache_live_gift", this))
    }

    // 粉丝灵语
    fun reqFansGiftList() {
        if (fansGifts3.value != null) return
        if (spReadString("version_live_fans_gift", "gifts") == AppConfigs.get().giftVersion) {
            val cacheJson = spReadString("cache_live_fans_gift", "gifts")
            if (cacheJson != null && cacheJson.isNotEmpty()) {
                // Parsing runs off the main thread, and SUCCESS is posted only after the list, so
                // observers see data before the finished state.
                runOnIOThread {
                    val cacheData = Injections.gson.fromJson<List<GiftListBean>>(
                        cacheJson,
                        object : TypeToken<List<GiftListBean>>() {}.type
                    )
                    initialFansGifts(cacheData)
                    notifyFansGiftsRequestingStateChanged(LoadStatus.SUCCESS)
                }
                return
            }
        }
        api.fansGiftList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOn(Schedulers.io())
            .doOnSubscribe { notifyFansGiftsRequestingStateChanged(LoadStatus.LOADING) }
            .doOnError { notifyFansGiftsRequestingStateChanged(LoadStatus.FAILURE) }
            .doOnComplete { notifyFansGiftsRequestingStateChanged(LoadStatus.SUCCESS) }
            .subscribe(object : ObserverAdapter<List<GiftListBean>>() {
                override fun onNext(t: List<GiftListBean>) {
                    // Storing the version with the JSON lets the next call reuse this cache until
                    // giftVersion changes.
                    spWrite("version_live_fans_gift", AppConfigs.get().giftVersion, "gifts")
                    spWrite("cache_live_fans_gift", t.toJson(), "gifts")
                    initialFansGifts(t)
                }
            })
    }

    internal fun initialGifts(data: List<GiftListBean>) {
        // Only the first load is applied, so a later result cannot overwrite the list or its
        // selection.
        if (gifts3.value == null) {
            // postValue is used because callers run on IO threads.
            gifts3.postValue(initialSelectedFirst(data))
        }
    }

    internal fun initialFansGifts(data: List<GiftListBean>) {
        if (fansGifts3.value == null) {
            fansGifts3.postValue(initialSelectedFirst(data))
        }
    }

    private fun initialSelectedFirst(data: List<GiftListBean>): List<GiftListBean> {
        // An empty list is returned unchanged; otherwise the first element is mutated in place and
        // the same list is returned.
        if (data.isEmpty()) return data
        data.first().isChecked = true
        return data
    }

    private fun notifyFansGiftsRequestingStateChanged(state: LoadStatus) {
        // The check reads the last applied value, so a state posted but not yet delivered is not
        // seen and may be posted again.
        if (fansGifts3Loading.value != state) {
            fansGifts3Loading.postValue(state)
        }
    }

    internal fun notifyGiftsRequestingStateChanged(state: LoadStatus) {
        if (giftsLoading3.value != state) {
            giftsLoading3.postValue(state)
        }
    }

    /**
     *  请求背包灵语
     */
    fun reqBackpack(type: Int) {
        // Unlike the other lists there is no cache or early return, so each call reloads and
        // replaces backpack3.
        api.liveBagDetail(type)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .doOnSubscribe { notifyBackpackRequestingStateChanged(LoadStatus.LOADING) }
            .doOnError { notifyBackpackRequestingStateChanged(LoadStatus.FAILURE) }
            .doOnComplete { notifyBackpackRequestingStateChanged(LoadStatus.SUCCESS) }
            .subscribe(object : ObserverAdapter<List<GiftListBean>>() {
                override fun onNext(t: List<GiftListBean>) {
                    t.firstOrNull()?.isChecked = true
                    // setValue is allowed here because the chain observes on the main thread.
                    backpack3.value = t
                }
            })
    }

    private fun notifyBackpackRequestingStateChanged(state: LoadStatus) {
        if (backpackLoading3.value != state) {
            backpackLoading3.postValue(state)
        }
    }

    /**
     *  发送灵语
     */
    fun reqVideoSendGift(
        owner: LifecycleOwner,
        sentCount: Int,
        gift: GiftListBean,
        roomOwnerId: Int,
        roomNo: Int,
        roomId: Int,
        callback: (ApiResult<GiftGiveBean>) -> Unit
    ) {
        // setValue requires the caller to be on the main thread.
        giftSending.value = LoadStatus.LOADING
        val map = ApiArgs.get()
            .giftListParams(
                sentCount.toString(),
                gift.id.toString(),
                roomOwnerId.toString(),
                roomNo.toString(),
                roomId.toString()
            )
        // Without ApiResultMapTransformer the raw ApiResult reaches the closure, which gets the
        // callback, this ViewModel and roomNo; bindLifecycle ties the subscription to owner.
        api.giftSend(map)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(LiveGiftViewModelReqVideoSendGiftClosure(callback, this, roomNo).apply {
                bindLifecycle(owner)
            })
    }

    //3.背包灵语
    fun reqSendBackpackGift(
        sentCount: Int,
        gift: GiftListBean,
        roomOwnerId: Int,
        roomNo: Int,
        roomId: Int
    ) {
        giftSending.value = LoadStatus.LOADING
        val map = ApiArgs.get()
            .giftBaggageParams(
                sentCount.toString(),
                gift.id.toString(), roomOwnerId.toString(), roomNo.toString(), roomId.toString(),
                gift.relationType, "0"
            )
        api.sendLiveBgGift(map)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<GiftGiveBean>() {
                override fun onNext(t: GiftGiveBean) {
                    // Order matters: status first, then the local count drops by sentCount, then
                    // msgInfo goes to the room channel.
                    giftSending.value = LoadStatus.SUCCESS
                    updateBackpackGiftSent(gift.id, sentCount)
                    IMSender.sendChannelEncryptedMessage(roomNo, t.msgInfo)
                }

                override fun onError(e: Throwable) {
                    // The base adapter handles the error first, then the UI is told the send
                    // failed.
                    super.onError(e)
                    giftSending.value = LoadStatus.FAILURE
                }
            })
    }


    /**
     * 使用房间顶卡
     * @param roomNo 房间号
     * @param topCardId 顶卡id
     */
    fun useRoomTopCard(
        context: Context,
        owner: LifecycleOwner,
        roomNo: Int,
        topCardId: Int,
        sentCount: Int,
        gift: GiftListBean
    ) {
        api.useTopCard(
            roomNo,
            topCardId
        )
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object :
                SimpleObserverAdapter<EncryptedInfo>(context, owner) {
                // The card is counted against the backpack like a sent gift, and a coloured
                // plain-text notice is sent before the encrypted payload.
                override fun onNext(t: EncryptedInfo) {
                    log("曝光卡==背包道具使用成功==发送IM")
                    giftSending.value = LoadStatus.SUCCESS
                    updateBackpackGiftSent(gift.id, sentCount)
                    IMSender.sendChannelMessage(
                        roomNo,
                        getString(R.string.txt_roomtopcard_used_im),
                        contentColor = "#FEE001"
                    )
                    IMSender.sendChannelEncryptedMessage(roomNo, t)
                }

                // Only FAILURE is set after the base handler runs; no LOADING was set before the
                // request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    giftSending.value = LoadStatus.FAILURE
                }
            })
    }

}
