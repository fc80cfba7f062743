/*
 * Holds seven PlayInfo lists: anchor and audience left and right sets, plus three collections.
 */
package com.rendalia.tianmi.bean.studio.game

/**
 * Each list is nullable, so check for null before iterating.
 */
data class LivePlayInfo(val anchorLeftActivities: List<PlayInfo>?, val anchorRightActivities: List<PlayInfo>?,
                        val audienceLeftActivities: List<PlayInfo>?, val audienceRightActivities: List<PlayInfo>?,
                        val playCollection: List<PlayInfo>?,
                        val anchorPlayCollection: List<PlayInfo>?,
                        val roomManagerPlayCollection: List<PlayInfo>?)
