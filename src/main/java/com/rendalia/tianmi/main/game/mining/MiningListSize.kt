/*
 * Reports the total item count as the number of keys in the manager's current state list.
 */
package com.rendalia.tianmi.main.game.mining


internal class MiningListSize(
    private val manager: GameMiningManager
) : Function0<Int> {
    override fun invoke(): Int {
        return manager.state.list.size
    }
}
