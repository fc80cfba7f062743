/*
 * Immutable holder for a single remark text, which may be null.
 */
package com.rendalia.tianmi.bean

data class DescribeTextBean(val remark: String?)
