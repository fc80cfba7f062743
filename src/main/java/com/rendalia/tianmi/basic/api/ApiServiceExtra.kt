package com.rendalia.tianmi.basic.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.tools.ViewUtil

val Fragment.api2 get() = ApiService2(lifecycle)
val FragmentActivity.api2 get() = ApiService2(lifecycle)
/**
 * When the view has no lifecycle owner, null is passed, as the top-level api2 does.
 */
val View.api2 get() = ApiService2(ViewUtil.getLifecycleOwner(this)?.lifecycle)
val api2 get() = ApiService2(null)

/**
 * The call form of api2: bound to the owner's lifecycle (a view's, a fragment's, an activity's),
 * or to none.
 */
fun getApi2(owner: Any? = null): ApiService2 = when (owner) {
    is View -> owner.api2
    is LifecycleOwner -> ApiService2(owner.lifecycle)
    else -> api2
}
