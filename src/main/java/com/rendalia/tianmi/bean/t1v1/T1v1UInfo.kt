/*
 * Holds a member id and room number, with the -1/-1 pair as the empty value.
 */
package com.rendalia.tianmi.bean.t1v1

data class T1v1UInfo(
        val memberId: Int,
        val roomNo: Int
) {
    companion object {
        val EMPTY = T1v1UInfo(-1, -1)
    }
}
