/*
 * Handles the response to deleting a dynamic. It always toasts the server message. Only when the
 * code is 0 does it broadcast the deleted id and close the details screen.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.tools.Util

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class DynamicDetailsActivityDeleteLambda(private val dynamicId: Int, private val activity: DynamicDetailsActivity) :
    Lambda<Unit>(1),
    Function1<BaseResponseBean<Any?>, Unit> {
    override fun invoke(it: BaseResponseBean<Any?>) {
        Util.showToast(it.message)
        if (it.code == 0) {
            // LocalBroadcastManager only delivers to receivers registered in this process for this
            // action. The broadcast goes out before finish, so listeners learn the id before the
            // screen closes.
            LocalBroadcastManager.getInstance(Util.getAppContext())
                .sendBroadcast(
                    Intent("com.rendalia.tianmi.actionDynamicDelete").putExtra(
                        "dynamicId",
                        dynamicId
                    )
                )

            activity.finish()
        }
    }
}
