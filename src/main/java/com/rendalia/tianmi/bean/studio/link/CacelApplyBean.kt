/*
 * Maps a LinkPersonalBean to a new MicWaitingItemBean by copying five fields.
 */
package com.rendalia.tianmi.bean.studio.link

fun LinkPersonalBean.convert(): MicWaitingItemBean {
    // Inside apply, this is the new bean, so that keeps the source.
    val that=this
    val bean=MicWaitingItemBean().apply {
        this.id=that.id
        applyId=that.applyId
        nickName=that.nickName
        profilePicture=that.profilePicture
        connectRoomId=that.connectRoomId
    }
    return bean
}
