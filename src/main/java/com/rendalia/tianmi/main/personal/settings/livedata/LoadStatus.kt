/*
 * Gives this package a local name for the shared LoadStatus.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

typealias LoadStatus = com.rendalia.tianmi.basic.LoadStatus
