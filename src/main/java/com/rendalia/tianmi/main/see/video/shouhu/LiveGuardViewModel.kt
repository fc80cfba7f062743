/*
 * Holds one room's guard configuration in LiveData, sends guard purchases, and patches the stored
 * expiry afterwards without reloading. Config loading and purchase results are both delivered on
 * the main thread.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log

/**
 * 直播间守护页面的ViewModel。
 * 处理守护配置信息的加载、购买守护以及本地守护状态的更新。
 */
class LiveGuardViewModel : ViewModel() {

    /**
     * 守护数据信息
     */
    val guardInfoP = MutableLiveData<GuardInfoP>()

    /**
     * 更新守护信息返回数据
     */
    fun guardBuyConfigInfos(roomNo: Int) {
            // The response is unwrapped by ApiResultMapTransformer before onNext. Only onNext is
            // overridden, so errors fall to ObserverAdapter's default handling.
            api.guardBuyConfigInfos(roomNo)
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<GuardInfoP>() {
                override fun onNext(t: GuardInfoP) {
                    guardInfoP.value = t
                }
            })
    }

    /**
     * The result is not unwrapped: the caller gets the whole ApiResult and must check it itself.
     * The context and owner go to SimpleObserverAdapter.
     */
    fun buyRoomGuard(context: Context,
        owner:  LifecycleOwner,
        roomNo: Int,
        guardId: Int,
        callback: (ApiResult<EncryptedInfo>) -> Unit
    ) {
        //发送守护id给后台
        api.buyGuard(
            roomNo,
            guardId
        ).subscribeOnIO().observeOnMain().subscribe(object:SimpleObserverAdapter<ApiResult<EncryptedInfo>>(context,owner) {
            override fun onNext(t: ApiResult<EncryptedInfo>) {
                log("guard==buyRoomGuard()==发送IM")
                callback(t)
            }
        })
    }

    /**
     * Does nothing when guardInfoP has no value yet, since copy is called through ?. on null. The
     * stored buyType comes from type, while the buyType argument only picks the branch.
     */
    fun updateGuard(
        type: Int,
        buyType: Int,
        afterWeekExpiredTime: Long,
        currentExpiredTime: Long,
    ){
        when(buyType){
            // Extends from the current expiry. Example: currentExpiredTime 5000 and
            // afterWeekExpiredTime 3000 give 8000.
            1->{
                guardInfoP.value = guardInfoP.value?.copy(
                    buyType = type,
                    guardExpiredTime = currentExpiredTime + afterWeekExpiredTime
                )
            }
            // This branch and the else branch behave the same: the new expiry counts from now, and
            // currentExpiredTime is ignored.
            2->{
                guardInfoP.value = guardInfoP.value?.copy(
                    buyType = type,
                    guardExpiredTime = System.currentTimeMillis() + afterWeekExpiredTime
                )
            }
            else->{
                guardInfoP.value = guardInfoP.value?.copy(
                    buyType = type,
                    guardExpiredTime = System.currentTimeMillis() + afterWeekExpiredTime
                )
            }
        }
    }
}
