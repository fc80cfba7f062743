/*
 * Carries four strings for one letter banner entry: picture, nickname, content and member id.
 */
package com.rendalia.tianmi.main.letter

data class LetterBannerBean (
    val profilePicture: String,
    val nickName: String,
    val content: String,
    val memberId: String
)
