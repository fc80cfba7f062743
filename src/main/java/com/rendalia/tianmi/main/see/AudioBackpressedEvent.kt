/*
 * Deprecated marker event with no fields; only its type carries meaning.
 */
package com.rendalia.tianmi.main.see

@Deprecated("")
class AudioBackpressedEvent
