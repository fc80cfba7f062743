/*
 * Observer for a PK start request whose onNext ignores each result.
 */
package com.rendalia.tianmi.main.see.video.gank

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.studio.pk.PKStartBean

internal class LivePKViewModelReqPKStartClosure : ObserverAdapter<PKStartBean>() {

    override fun onNext(t: PKStartBean) {
    }
}
