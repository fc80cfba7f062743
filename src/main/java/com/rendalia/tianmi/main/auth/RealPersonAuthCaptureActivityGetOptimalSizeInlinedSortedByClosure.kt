/*
 * Orders Size values ascending by float height-to-width ratio, so 1920x1080 (0.56) sorts before
 * 1080x1920 (1.78).
 */
package com.rendalia.tianmi.main.auth

import android.util.Size

class RealPersonAuthCaptureActivityGetOptimalSizeInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as Size).height.toFloat() / first.width, (second as Size).height.toFloat() / second.width)
    }
}
