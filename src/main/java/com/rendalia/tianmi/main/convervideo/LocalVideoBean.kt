/*
 * Mutable holder for a local video's duration, width and height.
 */
package com.rendalia.tianmi.main.convervideo

data class LocalVideoBean (var duration: Int = 0,
                           var width: Int = 100,
                           var height: Int = 100)
