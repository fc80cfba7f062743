/*
 * Holds text with a default color, an empty mutable params list and bubble values.
 */
package com.rendalia.tianmi.bean

class ZqContent(val content: String,
                val color: String = "#323333",
                var params: MutableList<Params> = mutableListOf(),
                var selfBubbleUrl9: String? = "#ffffff",
                var selfBubbleTextColor: String? = "") {
    /**
     * One params entry: color, underline defaulting to 1, text and optional click.
     */
    class Params(
            val color: String = "#323333",
            val underline: Int = 1,
            val content: String,
            val click: String? = null
    )

}
