/*
 * Passes the fee from a link fee request on to callback. Errors are left to SimpleObserverAdapter,
 * which is bound to the given context and lifecycle owner.
 */
package com.rendalia.tianmi.main.see.video.links

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter

class LiveLinkMic3ViewModelReqLinkFeeClosure(
    private val callback: (Int) -> Unit,
    private val context: Context,
    lifecycleOwner: LifecycleOwner
) : SimpleObserverAdapter<Int>(context, lifecycleOwner) {
    override fun onNext(t: Int) {
        callback.invoke(t)
    }
}
