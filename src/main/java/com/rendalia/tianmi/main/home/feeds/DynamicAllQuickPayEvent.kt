/*
 * Declares an empty, deprecated event type with no fields or behaviour.
 */
package com.rendalia.tianmi.main.home.feeds

@Deprecated("")
class DynamicAllQuickPayEvent
