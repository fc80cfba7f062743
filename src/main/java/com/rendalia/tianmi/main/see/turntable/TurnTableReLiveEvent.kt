/*
 * Wraps one TurntableNewB; equality and copy come from that value.
 */
package com.rendalia.tianmi.main.see.turntable

import com.rendalia.tianmi.bean.studio.game.TurntableNewB

@Deprecated("")
data class TurnTableReLiveEvent(val turntableNewB: TurntableNewB)
