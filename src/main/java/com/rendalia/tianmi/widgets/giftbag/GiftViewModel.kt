/*
 * Backs a gift panel: it loads the paid gift list and the backpack (bag) list for a chat context,
 * tracks which gift is checked, and sends gifts. Loads and sends run through getApi2 callbacks
 * that push their results into LiveData fields. Both list loads write giftsLoading3, and both send
 * paths write giftSending. The gift list is first filled from a per-context cache, then replaced
 * by network data. A successful bag send lowers the local bag count and broadcasts the gift id
 * locally.
 */
package com.rendalia.tianmi.widgets.giftbag

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.removeIf
import com.rendalia.tianmi.basic.adapters.replaceIf
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.gift.GiftGiveBean
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.max

class GiftViewModel: ViewModel() {
    val giftsLoading3: MutableLiveData<LoadStatus> = MutableLiveData()
    val gifts3: MutableLiveData<List<GiftListBean>> = MutableLiveData()
    val giftSending: MutableLiveData<LoadStatus> = MutableLiveData()
    public val bag3: MutableLiveData<List<GiftListBean>> = MutableLiveData()
    /**
     * Set as a one-shot event by notifyClickedSent, whose isBag argument becomes the first Int and
     * whose amount becomes the last.
     */
    val sendClicked: MutableLiveData<Triple<Int, GiftListBean, Int>?> = MutableLiveData()  // Int : gift amounts
    val selectedGift: MutableLiveData<GiftListBean> = MutableLiveData()
    val selectedBagGift: MutableLiveData<GiftListBean> = MutableLiveData()

    fun clearBackpackGiftSelected() {
        // Works on gifts3, the paid list, not bag3. The lambda unchecks the item it receives, then
        // the first item is checked again, so selection resets to the head of the list.
        // Reassigning value notifies observers even though the items were changed in place.
        val oldList = gifts3.value ?: return
        val data = oldList.replaceIf {
            it.isChecked = false
            it
        }
        data.firstOrNull()?.let {
            it.isChecked = true
        }
        gifts3.value = data
    }

    fun reqGiftList(refer: Int) {
        val gifttype: Int
        val spKey: String
        // Each context gets its own cache key and server gift type: private maps to 2, 1v1 to 3
        // and live to 0. Any other refer returns before touching any state.
        when (refer) {
            /**
             * 1:私聊，2:1v1，3:直播
             */
            REFER_PRIVATE -> {
                spKey = "cache_private_gift"
                gifttype = 2
            }

            REFER_1v1 -> {
                spKey = "cache_1v1_gift"
                gifttype = 3
            }

            REFER_LIVE -> {
                gifttype = 0
                spKey = "cache_live_gift"
            }

            else -> {
                return
            }
        }

        // Cached gifts that are present and non-empty are shown with SUCCESS before the request is
        // made. The network result later overwrites both the cache and the list.
        spReadString(spKey, "gifts")?.let {
            if (it.isNotEmpty()) {
                val gifts = Gson().fromJson<List<GiftListBean>>(it, object : TypeToken<List<GiftListBean>>() {}.type)
                initialGifts(gifts)
                /**
                 * 有缓存，先填充缓存，更新时使用网络数据修改
                 */
                notifyGiftsRequestingStateChanged(LoadStatus.SUCCESS)
            }
        }
        notifyGiftsRequestingStateChanged(LoadStatus.LOADING)
        getApi2().giftList(gifttype, 0, object : ApiRespListener<List<GiftListBean>>() {
            override fun onSuccess(t: List<GiftListBean>) {
                // The cache is written before the list is applied, so the next call starts from
                // this response.
                spWrite(spKey, t.toJson(), "gifts")
                initialGifts(t)
                notifyGiftsRequestingStateChanged(LoadStatus.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                notifyGiftsRequestingStateChanged(LoadStatus.FAILURE)
            }
        })
    }

    /**
     * The first list selects its first item; later lists replace it and keep the checked gift
     * when it is still present.
     */
    private fun initialGifts(data: List<GiftListBean>) {
        /**
         * 初始选中第一项
         */
        if (gifts3.value == null) {
            // no selected yet
            gifts3.postValue(initialSelectedFirst(data))
        } else {
            // List items are new objects on each load, so the checked flag is carried over by
            // matching id. For example, if the old checked id 7 is present in data, that item is
            // marked; otherwise the first item is checked.
            val checkedId = gifts3.value?.firstOrNull { it.isChecked }?.id
            val checked = data.firstOrNull { it.id == checkedId }
            if (checked != null) {
                checked.isChecked = true
                gifts3.postValue(data)
            } else {
                gifts3.postValue(initialSelectedFirst(data))
            }
        }
    }

    private fun initialSelectedFirst(data: List<GiftListBean>): List<GiftListBean> {
        // An empty list is returned as is. Otherwise the first item is flagged in place and the
        // same list is returned.
        if (data.isEmpty()) {
            return data
        }
        data.first().isChecked = true
        return data
    }

    private fun notifyGiftsRequestingStateChanged(state: LoadStatus) {
        // Posts only when the state differs from the current value, so the same status is not
        // announced twice in a row.
        if (giftsLoading3.value != state) {
            giftsLoading3.postValue(state)
        }
    }

    fun reqPrivateChatSendGift(refer: Int, memberId: Int, giftId: Int, amount: Int, anchorInteractId: Int = 0, callback: ()->Unit = {}) {
        // Server refer code: 1v1 sends 3, and every other refer, including unknown ones, sends 1.
        val referStr = when(refer) {
            REFER_PRIVATE -> 1
            REFER_1v1 -> 3
            REFER_LIVE -> 1
            else -> 1
        }
        giftSending.value = LoadStatus.LOADING
        getApi2().chatSendGift(memberId, giftId, amount, referStr, anchorInteractId, object : ApiRespListener<GiftGiveBean>() {
            override fun onSuccess(t: GiftGiveBean) {
                DataRangerHelper.analytics("sendGift", hashMapOf("type" to "gift",
                        "giftId" to giftId.toString(),
                        "giftAmount" to amount.toString()))
                giftSending.value = LoadStatus.SUCCESS
                // The balance is refreshed after a paid send. The callback runs last, after
                // SUCCESS is published.
                AppUserController.requestBalance()
                callback.invoke()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                giftSending.value = LoadStatus.FAILURE
            }
        })
    }

    fun clearBackpackBagGiftSelected() {
        val oldList = bag3.value ?: return
        // The same reset as clearBackpackGiftSelected, applied to bag3.
        val data = oldList.replaceIf {
            it.isChecked = false
            it
        }
        data.firstOrNull()?.let {
            it.isChecked = true
        }
        bag3.value = data
    }

    fun reqBagGiftList(refer: Int) {
        /**
         * 1:私聊，2:1v1，3:直播
         */
        val type = when (refer) {
            REFER_PRIVATE -> 2
            REFER_1v1 -> 2
            REFER_LIVE -> 0
            else -> return
        }
        notifyGiftsBagRequestingStateChanged(LoadStatus.LOADING)
        getApi2().memberBagDetail(type, object : ApiRespListener<List<GiftListBean>>() {
            override fun onSuccess(t: List<GiftListBean>) {
                // Unlike the gift list, the bag is not cached and keeps no previous selection: its
                // first item is checked on each load.
                notifyGiftsBagRequestingStateChanged(LoadStatus.SUCCESS)
                /**
                 * 初始选中第一项
                 */
                t.firstOrNull()?.let {
                    it.isChecked = true
                }
                bag3.value = t
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                notifyGiftsBagRequestingStateChanged(LoadStatus.FAILURE)
            }
        })
    }

    private fun notifyGiftsBagRequestingStateChanged(state: LoadStatus) {
        // Writes giftsLoading3, the same field the gift-list load uses.
        if (giftsLoading3.value != state) {
            giftsLoading3.postValue(state)
        }
    }

    private fun updateBackpackBagGiftSent(giftId: Int, count: Int) {
        val oldList = bag3.value ?: return
        val bagGift = oldList.firstOrNull {
            it.id == giftId
        } ?: return
        // The count is floored at zero. For example, count 5 minus 3 gives 2 and the item stays;
        // minus 7 gives 0 and removeIf drops it. An unknown id or a null bag leaves bag3
        // untouched.
        bagGift.count = max(0, bagGift.count - count)
        bag3.value = oldList.removeIf {
            it.count <= 0
        }
    }

    fun reqPrivateChatSendBagGift(refer: Int, memberId: Int, giftId: Int, amount: Int) {
        val referStr = when(refer) {
            REFER_PRIVATE -> 1
            REFER_1v1 -> 3
            REFER_LIVE -> 1
            else -> 1
        }
        giftSending.value = LoadStatus.LOADING
        // The argument order differs from chatSendGift: amount, giftId, memberId, the refer code,
        // then a fixed 3.
        getApi2().sendPrivateLetterBagGift(amount, giftId, memberId, referStr, 3,
                object : ApiRespListener<GiftGiveBean>() {
            override fun onSuccess(t: GiftGiveBean) {
                DataRangerHelper.analytics("sendGift", hashMapOf("type" to "bag",
                        "giftId" to giftId.toString(),
                        "giftAmount" to amount.toString()))
                giftSending.value = LoadStatus.SUCCESS
                // The local count update happens before the broadcast, so receivers reading bag3
                // see the reduced count.
                updateBackpackBagGiftSent(giftId, amount)
                // let listeners know a bag gift was sent
                LocalBroadcastManager.getInstance(App.getInstance())
                        .sendBroadcast(Intent("com.rendalia.tianmi.actionBagGiftSend").putExtra("giftId", giftId))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                giftSending.value = LoadStatus.FAILURE
            }
        })
    }

    fun notifyClickedSent(isBag: Int, gift: GiftListBean, amount: Int) {
        // On the main thread, LiveData setValue delivers synchronously, so active observers
        // receive the triple before it is reset to null. The null leaves no stale click to replay
        // to observers that attach later.
        require(isMainThread())
        sendClicked.value = Triple(isBag, gift, amount)
        sendClicked.value = null
    }

    fun updateSelectedGift(data: GiftListBean) {
        // Skips the assignment when the gift is equal to the current one, so observers are not
        // notified again for the same gift.
        if (selectedGift.value != data) {
            selectedGift.value = data
        }
    }

    fun updateSelectedBagGift(data: GiftListBean) {
        // Same equality guard as updateSelectedGift, for the bag selection.
        if (selectedBagGift.value != data) {
            selectedBagGift.value = data
        }
    }
}
