/*
 * Holds one Gson-parsed template; the JSON key trueWordsContent fills content.
 */
package com.rendalia.tianmi.bean.conversation

import com.google.gson.annotations.SerializedName

data class TruthTemplateBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("trueWordsContent")
    val content: String,
)
