/*
 * Copy-on-write helpers for read-only lists and maps. Each one builds and returns a mutable copy,
 * so the receiver is never changed. A null item or list returns the receiver itself.
 */
@file:JvmName("CollectionsKt")

package com.rendalia.tianmi.basic.adapters

fun <T : Any> List<T>.add(item: T?): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        it.add(item)
    }
}

fun <T : Any> List<T>.add(index: Int, item: T?): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        it.add(index, item)
    }
}

fun <T : Any> List<T>.addAll(items: List<T>?): List<T> {
    if (items == null) {
        return this
    }
    return toMutableList().also {
        it.addAll(items)
    }
}

/**
 * Moves an equal item to the end: [a,b,c].insertOrReplace(b) gives [a,c,b]; a new item is simply
 * appended.
 */
fun <T : Any> List<T>.insertOrReplace(item: T?): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        if (it.contains(item))
            it.remove(item)
        it.add(item)
    }
}

fun <T : Any> List<T>.insertOrReplace(index: Int, item: T?): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        if (it.contains(item))
            it.remove(item)
        // The index counts after the removal: [a,b,c].insertOrReplace(0, c) gives [c,a,b]. An
        // index past the new size throws IndexOutOfBoundsException.
        it.add(index, item)
    }
}

fun <T : Any, K : Any> Map<T, K>.insertOrReplace(key: T, value: K): Map<T, K> {
    return toMutableMap().also {
        it[key] = value
    }
}

fun <T : Any, K : Any> Map<T, K>.insertOrReplace(items: List<Pair<T, K>>?): Map<T, K> {
    if (items == null)
        return this
    return toMutableMap().also {
        // With duplicate keys in items, the later pair wins.
        it.putAll(items)
    }
}

inline fun <reified T : Any> List<T>.replaceIf(crossinline block: (T) -> T?): List<T> {
    return toMutableList().also {
        it.forEachIndexed { index, t ->
            block(t)?.let { newItem ->
                it[index] = newItem
            }
        }
    }
}

inline fun <reified T : Any, K : Any> Map<T, K>.replaceIf(crossinline block: (K) -> K?): Map<T, K> {
    return toMutableMap().also {
        it.forEach { (t, k) ->
            block(k)?.let { newItem ->
                it[t] = newItem
            }
        }
    }
}

fun <T : Any> List<T>.remove(item: T?): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        // Removes only the first element equal to item.
        it.remove(item)
    }
}

inline fun <reified T : Any> List<T>.removeIf(crossinline condition: (T) -> Boolean): List<T> {
    return toMutableList().also {
        // Removing through the iterator avoids ConcurrentModificationException while the loop
        // filters.
        val iterator = it.iterator()
        while (iterator.hasNext()) {
            if (condition.invoke(iterator.next()))
                iterator.remove()
        }
    }
}
