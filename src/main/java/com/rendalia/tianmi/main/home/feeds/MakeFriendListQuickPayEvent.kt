/*
 * Deprecated event with no fields, the quick-pay fallback for any chatUp type other than 1 to 4.
 */
package com.rendalia.tianmi.main.home.feeds

@Deprecated("")
class MakeFriendListQuickPayEvent
