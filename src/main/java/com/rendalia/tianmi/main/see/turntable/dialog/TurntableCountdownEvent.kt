package com.rendalia.tianmi.main.see.turntable.dialog

/** Posted by TurntableHelper when the 30-second wait of room [roomNo]'s round table has run out. */
class TurntableCountdownEvent(val roomNo: Int)
