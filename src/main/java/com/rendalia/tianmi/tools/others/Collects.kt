/*
 * Helpers that return changed copies of lists and maps. Most functions copy the receiver with
 * toMutableList or toMutableMap, change the copy and return it, so the receiver stays as it was
 * and callers must use the result. Several of them return the receiver itself when the item, key
 * or argument list is null. safelySubList is the exception: it returns a subList view of the
 * receiver, not a copy.
 */
package com.rendalia.tianmi.tools.others

import com.rendalia.tianmi.basic.LoadStatus

/**
 * Clamps the range instead of throwing. With size 5, (3, 10) gives subList(3, 5), the last two
 * items; (6, 8) and (4, 2) give an empty list. A negative fromIndex is passed on unchanged.
 */
fun <T> List<T>.safelySubList(fromIndex: Int, toIndex: Int): List<T> {
    return if (fromIndex > toIndex)
        emptyList()
    else if (fromIndex > size - 1)
        emptyList()
    else if (toIndex > size)
        subList(fromIndex, size)
    else
        subList(fromIndex, toIndex)
}

/**
 * Removes only the first element equal to item, then appends item, so the item moves to the end:
 * [a, b, c] with b gives [a, c, b].
 */
fun <T> List<T>.insertOrReplace(item: T): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        if (it.contains(item)) {
            it.remove(item)
        }
        it.add(item)
    }
}

/**
 * The index applies after the removal, so it counts positions in the shortened list: [a, b, c]
 * with (2, a) becomes [b, c] and then [b, c, a]. An index past the new size throws.
 */
fun <T> List<T>.insertOrReplace(index: Int, item: T): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        if (it.contains(item)) {
            it.remove(item)
        }
        it.add(index, item)
    }
}

infix fun <T> List<T>.add(item: T): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        it.add(item)
    }
}

fun <T> List<T>.add(index: Int, item: T): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        it.add(index, item)
    }
}

/**
 * Only the first equal element is removed.
 */
infix fun <T> List<T>.remove(item: T): List<T> {
    if (item == null) {
        return this
    }
    return toMutableList().also {
        it.remove(item)
    }
}

infix fun <T> List<T>.addAll(items: List<T>?): List<T> {
    if (items == null) {
        return this
    }
    return toMutableList().apply {
        addAll(items)
    }
}

/**
 * A null result from block keeps the original element, so this function can never put null into
 * the list.
 */
infix fun <T> List<T>.replaceIf(block: (T) -> T?): List<T> {
    return toMutableList().apply {
        for (i in indices) {
            val replace = block(this[i]) ?: continue
            this[i] = replace
        }
    }
}

fun <T> List<T>.replace(block: (T) -> T): List<T> {
    return toMutableList().apply {
        for (i in indices) {
            this[i] = block(this[i])
        }
    }
}

/**
 * Returns a new copy even when no element matches.
 */
infix fun <T> List<T>.removeIfExist(condition: (T) -> Boolean): List<T> {
    return toMutableList().apply {
        with(iterator()) {
            while (hasNext()) {
                if (condition(next())) {
                    remove()
                }
            }
        }
    }
}

/**
 * The copy is returned unchanged when the key is missing, when it maps to null, or when replace
 * returns null.
 */
fun <T, K> Map<T, K>.replaceIfExist(key: T, replace: (K) -> K?): Map<T, K> {
    if (key == null) {
        return this
    }
    return toMutableMap().also { map ->
        map[key]?.run {
            replace(this)?.let {
                map[key] = it
            }
        }
    }
}

/**
 * Later pairs overwrite existing entries and earlier pairs that have the same key.
 */
infix fun <T, K> Map<T, K>.mutablePutAll(items: List<Pair<T, K>>?): Map<T, K> {
    if (items == null) {
        return this
    }
    return toMutableMap().apply {
        putAll(items)
    }
}

infix fun <T, K> Map<T, K>.replaceIf(block: (K) -> K?): Map<T, K> {
    return toMutableMap().also { map ->
        map.entries.forEach {
            // Assigning a new value to a key that is already present does not change the map's
            // structure, so the entries can be iterated while doing it.
            val replace = block(it.value) ?: return@forEach
            map[it.key] = replace
        }
    }
}

/**
 * For a Map<String, LoadStatus>, this overload is chosen over the generic one, and it behaves the
 * same way.
 */
fun Map<String, LoadStatus>.insertOrReplace(key: String, loadStatus: LoadStatus): Map<String, LoadStatus> {
    return toMutableMap().also {
        it[key] = loadStatus
    }
}

fun <T, K> Map<T, K>.insertOrReplace(key: T, value: K): Map<T, K> {
    return toMutableMap().also {
        it[key] = value
    }
}

/** The static call forms: add(list, item) and mutablePutAll(map, items). */
@JvmName("addTo")
fun <T> add(list: List<T>, item: T): List<T> = list.add(item)

/**
 * The JvmName annotations are needed because, without them, these two functions would compile to
 * the same JVM signatures as the extension functions add and mutablePutAll.
 */
@JvmName("mutablePutAllTo")
fun <T, K> mutablePutAll(map: Map<T, K>, items: List<Pair<T, K>>?): Map<T, K> = map.mutablePutAll(items)
