/*
 * Returns a new, empty LiveFansBrandAdapter every time it is invoked.
 */
package com.rendalia.tianmi.main.see.video.msg

internal object LiveInputFragmentAdapterClosure2 : () -> LiveFansBrandAdapter {
    override fun invoke(): LiveFansBrandAdapter {
        return LiveFansBrandAdapter()
    }
}
