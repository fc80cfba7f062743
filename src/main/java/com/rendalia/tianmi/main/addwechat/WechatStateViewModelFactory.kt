/*
 * Builds WechatStateViewModel around the repository returned by WechatStateRepository.get(), and
 * throws IllegalArgumentException for any other class.
 */
package com.rendalia.tianmi.main.addwechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WechatStateViewModelFactory: ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The repository is fetched before the class check, so it is obtained even when create
        // then throws.
        val repository = WechatStateRepository.get()
        return when {
            modelClass.isAssignableFrom(WechatStateViewModel::class.java) -> WechatStateViewModel(repository) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
