/*
 * Holds one page of blacklisted members. number, size and totalElements carry paging values, and
 * content holds that page's entries or null.
 */
package com.rendalia.tianmi.bean.personal

data class BlackListBean(
    /**
     * number : 0
     * size : 10
     * totalElements : 5
     */

    var number: Int = 0,
    var size: Int = 0,
    var totalElements: Int = 0,
    var content: List<ContentBean>? = null,
) {
    /**
     * Holds one blocked member's profile fields. Only headframeUrl has no default, so it must
     * always be given, though it may be null.
     */
    data class ContentBean(
        /**
         * memberId : 485
         * nickName : 张三
         * profilePicture :
         * gender : 0
         * age : 0
         * memberDescribe :
         * financeLevel : 0
         * vipFlag : 0
         */
        var memberId: Int = 0,
        var nickName: String? = null,
        var profilePicture: String? = null,
        var gender: Int = 0,
        var age: Int = 0,
        var memberDescribe: String? = null,
        var financeLevel: Int = 0,
        var vipFlag: Int = 0,
        val memberLevel: Int = 0,
        val headframeUrl: String?,
        )
}
