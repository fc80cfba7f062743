/*
 * Deprecated marker event with no fields; receivers match on its type alone.
 */
package com.rendalia.tianmi.main.home.feeds

@Deprecated("")
class LoadDynaFollowDataEvent
