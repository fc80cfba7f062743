package com.rendalia.tianmi.main.see.video.gank.dialogs

/**
 * Values are 1 and 3, leaving 2 unused here; a new refer value must not reuse either.
 */
const val REFER_PK = 1

const val REFER_LIMIT = 3
