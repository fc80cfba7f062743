/*
 * Runs the host-wish network requests and publishes their results through LiveData for the UI to
 * observe. Each request sets loading to LOADING, runs on the IO scheduler, delivers on the main
 * thread and ends with SUCCESS or FAILURE. All three requests share one loading field, so when two
 * calls overlap, the status of whichever finishes last is what observers see. A successful wish
 * addition also relays the server's encrypted payload to the user's room over IM.
 */
package com.rendalia.tianmi.main.see.hostwish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.wish.WishItem
import com.rendalia.tianmi.bean.wish.WishProcessBeen
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

class WishViewModel:ViewModel() {
    /**
     * Holds the time of the last successful wish addition; a fresh timestamp makes each success a
     * new value for observers.
     */
    val wishChange = MutableLiveData<Long>()
    val loading = MutableLiveData<LoadStatus>()
    val wishDataList = MutableLiveData<List<WishItem>>()
    val wishDataResult = MutableLiveData<ApiResult<WishProcessBeen>>()

    /**
     * The mapping step unwraps the API result, so onNext receives the bare list and API-level
     * failures arrive through onError.
     */
    fun reqWishList(){
        loading.value = LoadStatus.LOADING
        api.queryHostWishList().map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object :ObserverAdapter<List<WishItem>>(){
                override fun onNext(t: List<WishItem>) {
                    wishDataList.value = t
                    loading.value = LoadStatus.SUCCESS
                    DebugLog.d("心愿 onNext")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    DebugLog.d("心愿 onError")
                    loading.value = LoadStatus.FAILURE
                }
            })
    }

    /**
     * The raw ApiResult is published without unwrapping, so observers of wishDataResult must check
     * its error code themselves.
     */
    fun reqWishToday(roomNo:Int){
        loading.value = LoadStatus.LOADING
        api.queryHostWishToday(roomNo)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object :ObserverAdapter<ApiResult<WishProcessBeen>>(){
                override fun onNext(t: ApiResult<WishProcessBeen>) {
                    wishDataResult.value = t
                    loading.value = LoadStatus.SUCCESS
                }

                // Unlike the other two requests, this does not call super.onError; it only marks
                // the load as failed.
                override fun onError(e: Throwable) {
                    loading.value = LoadStatus.FAILURE
                }
            })
    }

    /**
     * Success is decided by errcode, not by onError: a reply with a non-zero code still arrives in
     * onNext and is handled there.
     */
    fun reqAddWish(taskId:Int){
        loading.value = LoadStatus.LOADING
        api.addWishTask(taskId)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object :ObserverAdapter<ApiResult<EncryptedInfo>>(){
                override fun onNext(t: ApiResult<EncryptedInfo>) {
                    if(t.errcode==0){
                        // postValue queues the update, so wishChange may reach observers after
                        // loading has already switched to SUCCESS.
                        wishChange.postValue(System.currentTimeMillis())
                        loading.value = LoadStatus.SUCCESS
                        // The encrypted data returned by the server is forwarded unchanged to the
                        // channel of the current user's room.
                        IMSender.sendChannelEncryptedMessage(self().roomNo,t.data)
                    }else{
                        // With a non-zero errcode, the server's message is shown to the user as a
                        // toast, and nothing is sent over IM.
                        t.msg.showToast()
                        loading.value = LoadStatus.FAILURE
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = LoadStatus.FAILURE
                }
            })
    }
}
