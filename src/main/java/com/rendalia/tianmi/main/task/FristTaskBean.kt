/*
 * Pairs the common and new mission groups; either may be absent.
 */
package com.rendalia.tianmi.main.task

data class FristTaskBean(
    val commMission: TaskBean?,
    val newMission: TaskBean?
)
