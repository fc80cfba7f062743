package com.rendalia.tianmi.basic.adapters

/**
 * The list and map helpers of CollectionsKt.kt in the static call form (Collections.add(list, x)).
 */
object Collections {
    fun <T : Any> add(list: List<T>, item: T?) = list.add(item)
    fun <T : Any> add(list: List<T>, index: Int, item: T?) = list.add(index, item)
    fun <T : Any> addAll(list: List<T>, items: List<T>?) = list.addAll(items)
    fun <T : Any> insertOrReplace(list: List<T>, item: T?) = list.insertOrReplace(item)
    fun <T : Any> insertOrReplace(list: List<T>, index: Int, item: T?) = list.insertOrReplace(index, item)
    fun <T : Any, K : Any> insertOrReplace(map: Map<T, K>, key: T, value: K) = map.insertOrReplace(key, value)
    fun <T : Any, K : Any> insertOrReplace(map: Map<T, K>, items: List<Pair<T, K>>?) = map.insertOrReplace(items)
    inline fun <reified T : Any> replaceIf(list: List<T>, crossinline block: (T) -> T?) = list.replaceIf(block)
    inline fun <reified T : Any, K : Any> replaceIf(map: Map<T, K>, crossinline block: (K) -> K?) = map.replaceIf(block)
    fun <T : Any> remove(list: List<T>, item: T?) = list.remove(item)
    inline fun <reified T : Any> removeIf(list: List<T>, crossinline condition: (T) -> Boolean) = list.removeIf(condition)
}
