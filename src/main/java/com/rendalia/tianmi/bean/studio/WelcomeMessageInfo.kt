/*
 * Wraps a single nullable content string, so an instance may carry no text at all.
 */
package com.rendalia.tianmi.bean.studio

data class WelcomeMessageInfo(
    val content: String?,
)
