/*
 * Asks the server to open a host treasure box, then hands the resulting reward list to the caller
 * on the main thread.
 */
package com.rendalia.tianmi.main.see.video.rooms

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.mission.HostOpenBox
import com.rendalia.tianmi.tools.others.api

class EventBannerViewModel : ViewModel() {

    fun hostOpenTreasureBox(context: Context, owner: LifecycleOwner, id: Int, callback: (List<HostOpenBox>) -> Unit) {
        api
            .doHostOpenBox(id)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<List<HostOpenBox>>(context, owner) {
                // Receives only the list produced by ApiResultMapTransformer. Failures are left to
                // SimpleObserverAdapter's own handling, which is given the context and owner.
                override fun onNext(t: List<HostOpenBox>) {
                    callback.invoke(t)
                }
            })
    }
}
