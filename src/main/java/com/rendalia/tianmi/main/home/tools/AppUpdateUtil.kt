package com.rendalia.tianmi.main.home.tools

/**
 * The version check and the pure (review) mode go by both names.
 */
typealias AppUpdateUtil = UpdateAppHpUtils
