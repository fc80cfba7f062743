/*
 * Holds a single family id, which may be null.
 */
package com.rendalia.tianmi.bean

data class RecommendFamilyInfo(
    val familyId: Int?
)
