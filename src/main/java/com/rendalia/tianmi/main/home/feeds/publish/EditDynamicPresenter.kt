/*
 * Loads the topic list and passes it to the view. The request runs through subscribeOnIO and is
 * delivered through observeOnMain. A result whose data is null is skipped, and errors are only
 * printed. The subscription is tied to the given owner through bindLifecycle.
 */
package com.rendalia.tianmi.main.home.feeds.publish

import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.api

public class EditDynamicPresenter(view: EditDynamicContact.View) : EditDynamicContact.Presenter {
    val view: EditDynamicContact.View = view

    override fun getTopicList(owner: LifecycleOwner) {
        val disposable = api.dynamicTopicList(ApiArgs.get().uidAndTokenBody().build())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({ result ->
                result.data?.let { view.showTopicList(it) }
            }, {
                it.printStackTrace()
            })
        disposable.bindLifecycle(owner)
    }
}
