/*
 * Declares the key string that marks the detail item's slot in the list.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewmodel

const val ID_DYNAMIC_DETAIL = "ID_DYNAMIC_DETAIL"
