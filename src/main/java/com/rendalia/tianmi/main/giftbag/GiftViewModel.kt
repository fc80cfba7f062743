/*
 * Holds the gift catalogue and backpack lists for a gift picker as LiveData, along with the status
 * of loading and sending. Catalogue lists come from a local cache when the stored version equals
 * the config's giftVersion. Otherwise they come from the API, which then refreshes that cache.
 * Loaded lists and cleared selections both leave the first entry checked. Sends report LOADING,
 * SUCCESS or FAILURE on giftSending, a backpack send lowers the sent gift's count, and clicks are
 * relayed through sendClicked as one-shot events.
 */
package com.rendalia.tianmi.main.giftbag

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.gift.GiftGiveBean
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.removeIfExist
import com.rendalia.tianmi.tools.others.replace
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

class GiftViewModel : ViewModel() {

    val giftsLoading3 = MutableLiveData<LoadStatus>()
    val gifts3 = MutableLiveData<List<GiftListBean>>()
    /**
     * Written with .value in both send methods, so those methods must be called on the main
     * thread.
     */
    val giftSending = MutableLiveData<LoadStatus>()

    /**
     * Unchecks every gift and re-checks the first, reassigning gifts3 so observers see the new
     * selection. It does nothing while no list is loaded.
     */
    fun clearBackpackGiftSelected() {
        if (gifts3.value != null) {
            gifts3.value = (gifts3.value ?: return)
                    .replace { it.isChecked = false; it }
                    .apply { firstOrNull()?.isChecked = true }
        }
    }

    val bag3 = MutableLiveData<List<GiftListBean>>()
    fun reqGiftList(refer: Int) {

        // Each supported refer maps to the API's from code and its own cache and version keys. For
        // example, REFER_LIVE queries from 0 and caches under cache_live_gift. Any other refer
        // makes no request.
        val (from, cacheKey, versionKey) = when (refer) {
            GiftDialogFragment.REFER_PRIVATE -> Triple(2, "cache_private_gift", "version_private_gift")
            GiftDialogFragment.REFER_1v1 -> Triple(3, "cache_1v1_gift", "version_1v1_gift")
            GiftDialogFragment.REFER_LIVE -> Triple(0, "cache_live_gift", "version_live_gift")
            else -> return
        }

        // 数据已经存在
        if (gifts3.value != null) return

        // The cache is used only when the stored version equals the current giftVersion and the
        // cached JSON is non-empty. Parsing then runs on an IO thread and the network request is
        // skipped.
        run {

            // 尝试从缓存中识别
            val giftVersion = spReadString(versionKey, "gifts")
            if (giftVersion == AppConfigs.get().giftVersion) {
                val cache = spReadString(cacheKey, "gifts")
                if (!cache.isNullOrEmpty()) {
                    runOnIOThread {
                        val g: List<GiftListBean> = Injections.gson.fromJson(cache, object : TypeToken<List<GiftListBean>>() {}.type)
                        initialGifts(g)
                        notifyGiftsRequestingStateChanged(LoadStatus.SUCCESS)
                    }
                    return
                }
            }
        }

        // LOADING is posted on subscribe, and FAILURE or SUCCESS when the stream ends. Results
        // arrive on an IO scheduler, which is why initialGifts posts instead of setting.
        api.giftList(from).map(ApiResultMapTransformer())
            .subscribeOnIO().observeOn(Schedulers.io())
            .doOnSubscribe { notifyGiftsRequestingStateChanged(LoadStatus.LOADING) }
            .doOnError { notifyGiftsRequestingStateChanged(LoadStatus.FAILURE) }
            .doOnComplete { notifyGiftsRequestingStateChanged(LoadStatus.SUCCESS) }
            .subscribe(object : ObserverAdapter<List<GiftListBean>>() {
                override fun onNext(t: List<GiftListBean>) {
                    // 缓存起来
                    spWrite(versionKey, AppConfigs.get().giftVersion, "gifts")
                    spWrite(cacheKey, t.toJson(), "gifts")

                    initialGifts(t)
                }
            })
    }

    /**
     * Posts only if gifts3 is still empty, so the first delivered list is kept. postValue is
     * needed because both callers run off the main thread.
     */
    private fun initialGifts(data: List<GiftListBean>) {
        if (gifts3.value == null) {
            gifts3.postValue(initialSelectedFirst(data))
        }
    }

    /**
     * Checks the first gift in place and returns the same list. An empty list is returned
     * untouched.
     */
    private fun initialSelectedFirst(data: List<GiftListBean>): List<GiftListBean> {
        if (data.isEmpty()) return data
        data.first().isChecked = true
        return data
    }

    /**
     * Skips the post when the status already equals the current value, so an unchanged state does
     * not notify observers again.
     */
    private fun notifyGiftsRequestingStateChanged(state: LoadStatus) {
        if (giftsLoading3.value != state) {
            giftsLoading3.postValue(state)
        }
    }
    /*===========================
        Gift Sending
    =============================*/

    fun reqPrivateChatSendGift(
            owner: LifecycleOwner,
            memberId: Int,
            giftId: Int,
            amount: Int,
            callback: (data: GiftGiveBean) -> Unit = {}
    ) {
        giftSending.value = LoadStatus.LOADING

        api.chatSendGift(memberId, giftId, amount, 1).map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<GiftGiveBean>(owner = owner) {
                    override fun onNext(data: GiftGiveBean) {
                        giftSending.value = LoadStatus.SUCCESS

                        // After a successful send, the balance refresh is requested before the
                        // caller's callback runs.
                        AppUserViewModel.get().requestBalance()
                        callback(data)
                    }

                    override fun onError(cause: Throwable) {
                        super.onError(cause)
                        giftSending.value = LoadStatus.FAILURE
                    }
                })
    }

    /**********************************
     * Gift Backpack Bag
     **********************************/

    fun clearBackpackBagGiftSelected() {
        if (bag3.value != null) {
            bag3.value = (bag3.value ?: return)
                    .replace { it.isChecked = false; it }
                    .apply { firstOrNull()?.isChecked = true }
        }
    }

    fun reqBagGiftList(refer: Int) {

        // Only private (type 2) and live (type 0) query the backpack. 1v1 and unknown refers
        // return without a request.
        val type = when (refer) {
            GiftDialogFragment.REFER_PRIVATE -> 2
            GiftDialogFragment.REFER_LIVE -> 0
            GiftDialogFragment.REFER_1v1 -> return
            else -> return
        }

        api.memberBagDetail(type).map(ApiResultMapTransformer())
                .subscribeOnIO().observeOnMain()
                .doOnSubscribe { notifyGiftsBagRequestingStateChanged(LoadStatus.LOADING) }
                .doOnError { notifyGiftsBagRequestingStateChanged(LoadStatus.FAILURE) }
                .doOnComplete { notifyGiftsBagRequestingStateChanged(LoadStatus.SUCCESS) }
                .subscribe(object : ObserverAdapter<List<GiftListBean>>() {
                    override fun onNext(data: List<GiftListBean>) {
                        // Delivered on main, so bag3 is set directly with its first item checked.
                        // Unlike the catalogue, a later call replaces an existing list.
                        bag3.value = data.also { it.firstOrNull()?.also { it.isChecked = true } }
                    }
                })

    }

    private fun initialBagGifts(data: List<GiftListBean>) {
        if (bag3.value == null) {
            bag3.postValue(initialBagSelectedFirst(data))
        }
    }

    private fun initialBagSelectedFirst(data: List<GiftListBean>): List<GiftListBean> {
        if (data.isEmpty()) return data
        data.first().isChecked = true
        return data
    }

    private fun notifyGiftsBagRequestingStateChanged(state: LoadStatus) {

        if (giftsLoading3.value != state) {
            giftsLoading3.postValue(state)
        }
    }

    /**
     * Example: a gift with count 2 sent 5 times clamps to 0 and is then dropped, while count 5
     * with 2 sent stays at 3. An unknown id leaves bag3 unchanged.
     */
    private fun updateBackpackBagGiftSent(giftId: Int, sendAmount: Int) {
        if (bag3.value != null) {
            val value = bag3.value ?: return
            val gift = value.firstOrNull { it.id == giftId } ?: return
            gift.apply { count = maxOf(0, count - sendAmount) }

            // 数量小于等于 0 的礼物需要移除
            bag3.value = value.removeIfExist { it.count <= 0 }
        }
    }

    fun reqPrivateChatSendBagGift(
            owner: LifecycleOwner,
            memberId: Int,
            giftId: Int,
            amount: Int,
            callback: (data: GiftGiveBean) -> Unit = {}
    ) {
        giftSending.value = LoadStatus.LOADING

        // On success the local count is lowered through updateBackpackBagGiftSent, so the bag
        // matches the send without reloading.
        api.sendPrivateLetterBagGift(amount, giftId, memberId, 1, 3)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<GiftGiveBean>(owner = owner) {
                    override fun onNext(data: GiftGiveBean) {
                        giftSending.value = LoadStatus.SUCCESS

                        updateBackpackBagGiftSent(giftId, amount)
                        callback(data)
                    }

                    override fun onError(cause: Throwable) {
                        super.onError(cause)
                        giftSending.value = LoadStatus.FAILURE
                    }
                })
    }

    val sendClicked = MutableLiveData<Triple<Int, GiftListBean, Int>?>()
    // first表示是否背包礼物，second表示点击的礼物，third表示礼物数量
    fun notifyClickedSent(isBag: Int, gift: GiftListBean, amount: Int) {
        // setValue dispatches synchronously to active observers, so they receive the Triple before
        // it is reset to null. The reset stops a new observer from replaying an old click, which
        // means observers must accept null. setValue also requires the main thread, hence this
        // check.
        require(isMainThread())
        sendClicked.value = Triple(isBag, gift, amount)
        // 发送后立即清空，避免重复消费
        sendClicked.value = null
    }
}
