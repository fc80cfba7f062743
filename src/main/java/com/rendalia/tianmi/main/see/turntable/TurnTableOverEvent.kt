/*
 * Marker class with no fields, marked deprecated with an empty message.
 */
package com.rendalia.tianmi.main.see.turntable

@Deprecated("")
class TurnTableOverEvent
