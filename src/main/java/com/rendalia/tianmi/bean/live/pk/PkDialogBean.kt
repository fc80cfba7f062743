package com.rendalia.tianmi.bean.live.pk

data class PkDialogBean (
    val profilePicture: String? = "",

    /**
     * @see STATUS_PK_NO
     * @see STATUS_PK_MATCH
     * @see STATUS_PK_ANSWER
     * @see STATUS_PK_ING
     */
    var pkDialogStatus: Int = 0
) {
    companion object {
        const val STATUS_PK_NO = 0
        const val STATUS_PK_MATCH = 1 // PK匹配
        const val STATUS_PK_ANSWER = 2 // pk邀请、收到pk邀请回复
        const val STATUS_PK_ING = 3 // pk中
    }


}
