/*
 * The outer class only serves as a namespace for UserInfo.
 */
package com.rendalia.tianmi.main.live.message

/**
 * A live-room IM message; UserInfo is its sender's card.
 */
class LiveMessage {

    /**
     * Every parameter has a default, so a card can be built with no arguments.
     */
    class UserInfo(
        val memberId: Int = 0,
        val nickName: String? = null,
        val avatar: String? = null,
        val financeLevel: Int = 0,
        val memberLevel: Int = 0,
        val gender: Int = 0,
        val age: Int = 0
    )
}
