/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package com.rendalia.tianmi.main.game.mining


internal object HistoryNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
