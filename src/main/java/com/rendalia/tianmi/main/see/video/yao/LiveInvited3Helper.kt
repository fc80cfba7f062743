/*
 * Keeps a process-wide list of selected ids with no duplicates. It posts the list's size to
 * invitedResult only when add or remove changes membership, so adding the same id twice posts
 * once, with 1.
 */
package com.rendalia.tianmi.main.see.video.yao

import androidx.lifecycle.MutableLiveData

object LiveInvited3Helper {
	val invitedResult = MutableLiveData<Int>()
	private val invitedMembers = mutableListOf<String>()
	fun count() = invitedMembers.size
	fun list() = invitedMembers.toList()
	fun contains(rongCloudUserId: String) = invitedMembers.contains(rongCloudUserId)
	fun remove(rongCloudUserId: String) {
		if (invitedMembers.contains(rongCloudUserId)) {
			invitedMembers.remove(rongCloudUserId)
			postInvitedResultValue()
		}
	}
	
	fun add(rongCloudUserId: String) {
		if (!invitedMembers.contains(rongCloudUserId)) {
			invitedMembers.add(rongCloudUserId)
			postInvitedResultValue()
		}
	}
	
	private fun postInvitedResultValue() {
		invitedResult.postValue(invitedMembers.size)
	}
	
	fun clear() {
		invitedMembers.clear()
		// This uses setValue, so clear() must run on the main thread, and observers receive null
		// rather than 0.
		invitedResult.value = null
	}
}
