/*
 * Fetches the conditions for creating a live room and hands the result to a callback on the main
 * thread. Nothing is requested when either the lifecycle owner or the context is null. Otherwise
 * the call runs on the IO scheduler and is mapped through ApiResultMapTransformer. callback is
 * invoked from onNext, and errors are left to SimpleObserverAdapter.
 */
package com.rendalia.tianmi.main.see.tools

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.info.CreateRoomConditionBean
import com.rendalia.tianmi.tools.others.api

@Deprecated("老直播")
object LiveUtils {

    fun requestRoomCreateCondition(lifecycleOwner: LifecycleOwner?, context: Context?,
                                   callback: (CreateRoomConditionBean) -> Unit) {
        if (lifecycleOwner == null || context == null) {
            return
        }
        api
                .roomCreateCondition()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : SimpleObserverAdapter<CreateRoomConditionBean>(context, lifecycleOwner) {
                    override fun onNext(t: CreateRoomConditionBean) {
                        callback(t)
                    }
                })
    }
}
