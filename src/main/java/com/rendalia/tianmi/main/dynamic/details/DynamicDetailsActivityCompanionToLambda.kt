/*
 * Singleton Function4 over an activity, an Int request code, a nullable Intent and a Boolean flag.
 * As an object, one shared instance serves every caller.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.content.Intent

import com.rendalia.tianmi.basic.PureBaseActivity

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

private object DynamicDetailsActivityCompanionToLambda :
    Lambda<Unit>(4),
    Function4<PureBaseActivity, Int, Intent?, Boolean, Unit> {
    // Default callback: does nothing
    override fun invoke(activity: PureBaseActivity, requestCode: Int, data: Intent?, bLogin: Boolean) {
    }
}
