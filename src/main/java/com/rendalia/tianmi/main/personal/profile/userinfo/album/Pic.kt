/*
 * Describes an album photo and its list response; by default imageId is 0 and the URL is null.
 */
package com.rendalia.tianmi.main.personal.profile.userinfo.album

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 相册照片(member/headImageList)，字段同 EditUserImgBeen。
 */
data class Pic(
    var imageId: Long = 0,
    var headImageUrl: String? = null
)

class RespListPic : BaseResponseBean<List<Pic>>()
