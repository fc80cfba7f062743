/*
 * Looks up the owner on each call and returns its ViewModelStore.
 */
package com.rendalia.tianmi.main.dynamic.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore by { ownerProducer().viewModelStore }
