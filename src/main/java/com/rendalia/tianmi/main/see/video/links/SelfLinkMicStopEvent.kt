/*
 * Declares an empty event class that carries no data.
 */
package com.rendalia.tianmi.main.see.video.links

@Deprecated("")
class SelfLinkMicStopEvent
