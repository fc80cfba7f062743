/*
 * Returns the same fragment on every call, for use as an owner producer.
 */
package com.rendalia.tianmi.main.dynamic.me

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(thisViewModels: Fragment) : () -> Fragment by { thisViewModels }
