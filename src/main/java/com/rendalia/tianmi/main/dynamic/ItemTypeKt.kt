/*
 * Tab type constants, exposed to Java as static fields on ItemTypeKt.
 */
@file:JvmName("ItemTypeKt")

package com.rendalia.tianmi.main.dynamic

const val TYPE_ALL = 1
const val TYPE_FOLLOW = 2
