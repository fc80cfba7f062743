/*
 * Holds one interaction text template with its id and a sort value, read by Gson.
 */
package com.rendalia.tianmi.bean.interactive

import com.google.gson.annotations.SerializedName

data class InteractiveTemplateLBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("interactContent")
    val interactContent: String,
    @SerializedName("sort")
    val sort: Int
)
