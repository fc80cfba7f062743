/*
 * Orders Size values ascending by pixel area, so 1280x720 (921600) sorts before 1920x1080
 * (2073600).
 */
package com.rendalia.tianmi.main.auth

import android.util.Size

class RealPersonAuthCaptureActivityGetOptimalSizeInlinedSortedByClosure2<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as Size).width * first.height, (second as Size).width * second.height)
    }
}
