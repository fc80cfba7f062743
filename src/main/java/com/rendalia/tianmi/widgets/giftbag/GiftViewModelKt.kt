/*
 * Refer codes that choose the chat context for GiftViewModel requests.
 */
package com.rendalia.tianmi.widgets.giftbag

const val REFER_PRIVATE = 1
const val REFER_1v1 = 2
const val REFER_LIVE = 3
