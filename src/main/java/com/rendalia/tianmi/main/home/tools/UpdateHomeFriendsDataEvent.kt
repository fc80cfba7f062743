/*
 * Deprecated marker event with no fields or behavior.
 */
package com.rendalia.tianmi.main.home.tools

@Deprecated("")
class UpdateHomeFriendsDataEvent
