/*
 * Declares the string constant MATCH_1V1_LOG for this package.
 */
package com.rendalia.tianmi.main.money.main.voiceincome

const val MATCH_1V1_LOG = "match_1v1_log"
