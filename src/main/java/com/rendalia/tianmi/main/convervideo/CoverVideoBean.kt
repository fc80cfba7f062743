/*
 * Immutable value holder for a video's path, width, height and duration.
 */
package com.rendalia.tianmi.main.convervideo

data class CoverVideoBean(val path: String, val width: Int, val height: Int, val duration: Int)
