/*
 * A deprecated, empty marker class with no fields or behaviour.
 */
package com.rendalia.tianmi.main.see.video.gank

@Deprecated("")
class CloseOneMoreEvent
