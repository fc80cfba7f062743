/*
 * Describes a video by its path. If not given, width and height default to 640 and duration to 30.
 */
package com.rendalia.tianmi.bean.personal

data class DynamicVideoBean(
    /**
     * "path": "string",
     * "width": 0,
     * "height": 0,
     * "duration": 3
     */

    val path: String,
    val width: Int = 640,
    val height: Int = 640,
    val duration: Int = 30,

    )
