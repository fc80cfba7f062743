package com.rendalia.tianmi.bean.circle

/** One page of a list. */
data class PageResult<T>(val content: List<T>? = null)
