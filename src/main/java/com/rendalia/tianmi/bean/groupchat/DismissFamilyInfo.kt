/*
 * Carries one family id as a plain class, so it has no generated equals.
 */
package com.rendalia.tianmi.bean.groupchat

class DismissFamilyInfo(
    val familyId:Int
) {
}
