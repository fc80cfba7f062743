/*
 * Forwards every call to T1v1ViewModel.get() at the moment of the call and keeps no state of its
 * own. The status and matching LiveData it exposes are the view model's own objects.
 */
package com.rendalia.tianmi.main.t1v1

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo

/**
 * The app-wide entry to the 1v1 call state for screens outside a call: it hands each call to the
 * one shared [T1v1ViewModel].
 */
object T1v1Controller {

    /**
     * A getter, so every use fetches the view model again instead of holding on to one.
     */
    private val viewModel get() = T1v1ViewModel.get()

    val t1v1Status: LiveData<T1v1StatusInfo> get() = viewModel.t1v1Status

    val isSenderMatching: LiveData<Boolean> get() = viewModel.isSenderMatching

    fun isReceiverMatching(): LiveData<Boolean> = viewModel.isReceiverMatching

    /** Starts listening for call signalling: the heartbeat's call info and the IM call messages. */
    fun initIMCallback() = T1v1IMHelper.initialize()

    /** Busy while an invite, a call or a match is going on. */
    fun isBusy(): Boolean = (viewModel.t1v1Status.value?.callStatus ?: 0) != T1v1StatusInfo.T1v1_STATUS_NONE
            || viewModel.isSenderMatching.value == true || viewModel.isReceiverMatching.value == true

    fun requestSenderMatching(owner: LifecycleOwner?, callType: Int, failureCallback: () -> Unit) =
        viewModel.requestSenderMatching(owner, callType, failureCallback)

    fun requestSenderCancelInvite() = viewModel.requestSenderCancelInvite()

    fun requestReceiverStartMatching() = viewModel.requestReceiverStartMatching()

    fun requestReceiverCancelMatching() = viewModel.requestReceiverCancelMatching()

    fun requestReceiverCancelMatchingWhenAppReopen() = viewModel.requestReceiverCancelMatchingWhenAppReopen()

    fun notifyT1v1StatusInfoChanged(statusInfo: T1v1StatusInfo?) = viewModel.notifyT1v1StatusInfoChanged(statusInfo)

    fun updateSenderMatching(value: Boolean?) = viewModel.updateSenderMatching(value)
}
