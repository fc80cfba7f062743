/*
 * Handles one IM message: if the owner fragment still has a context, it reads the broadcast
 * payload and may call owner.showDialog with the broadcast type and the room owner's picture, or
 * an empty string when roomInfo is null.
 */
package com.rendalia.tianmi.main.see.task

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

internal class LiveTaskFragmentImHandlerOnHostMissionBroadcastClosure1x1(
        private val owner: LiveTaskFragment,
        private val data: IMRespDataInfo
) : () -> Unit {

    override fun invoke() {
        if (owner.context == null) return
        val mData = data.broadcastDto
        if (mData != null) {
            owner.logger.i("broadcastType== ${mData.broadcastType}")
            when (mData.broadcastType) {
                // Type 1 needs isFollowMember to be 0; a null roomInfo yields null, which is not
                // 0, so no dialog opens.
                1 -> if (owner.roomInfo?.isFollowMember == 0)
                    owner.showDialog(mData.broadcastType, owner.roomInfo?.roomOwnerProfilePicture ?: "")
                2 -> {
                    // Type 2 needs a non-empty fcUuid and an fbStatus of 0 or 2.
                    if (owner.fansClubDto?.fcUuid.isNullOrEmpty())
                        return
                    if (owner.fansClubDto?.fbStatus == 0 || owner.fansClubDto?.fbStatus == 2)
                        owner.showDialog(mData.broadcastType, owner.roomInfo?.roomOwnerProfilePicture ?: "")
                }
                3 ->
                    owner.showDialog(mData.broadcastType, owner.roomInfo?.roomOwnerProfilePicture ?: "")
                4 -> {
                    // Type 4 needs both fcUuid and fbUuid non-empty; types other than 1 to 4 do
                    // nothing.
                    if (owner.fansClubDto?.fcUuid.isNullOrEmpty()) return
                    if (owner.fansClubDto?.fbUuid.isNullOrEmpty()) return
                    owner.showDialog(mData.broadcastType, owner.roomInfo?.roomOwnerProfilePicture ?: "")
                }

            }
        }
    }

}
