/*
 * Page number, ordered keys, and the values looked up by those keys.
 */
package com.rendalia.tianmi.basic.adapters

data class ListState<T : Any>(val page: Int = 1, val list: List<String> = emptyList(), val data: Map<String, T> = emptyMap())
