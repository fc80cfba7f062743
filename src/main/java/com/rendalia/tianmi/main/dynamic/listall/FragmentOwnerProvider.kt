/*
 * A function value that returns the same fragment on every call.
 */
package com.rendalia.tianmi.main.dynamic.listall

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
