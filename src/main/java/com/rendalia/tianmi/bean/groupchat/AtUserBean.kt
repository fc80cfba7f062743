/*
 * Holds a selected member id, its text and mutable start and end positions.
 */
package com.rendalia.tianmi.bean.groupchat

class AtUserBean(
    val memberId: Int,  //用户id
    val spannableString: String,  //昵称
    var startIndex: Int = 0, //选择时字符串的开始位置
    var endIndex: Int = 0  //选择时字符串的结束位置
) {
    override fun toString(): String {
        // E.g. "5 Tom 2 6".
        return "$memberId $spannableString $startIndex $endIndex"
    }
}
