/*
 * Returns a new java.util.Random each time it is invoked, without caching one.
 */
package com.rendalia.tianmi.main.t1v1.match

import java.util.Random

internal object T1v1SenderQuickMatchFragmentRandomClosure2 : () -> Random {

    override fun invoke(): Random {
        return Random()
    }
}
