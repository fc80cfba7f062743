package com.rendalia.tianmi.main.home.makefriends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeMakeFriendsViewModelModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return HomeMakeFriendsViewModel() as T
    }
}
