package com.rendalia.tianmi.main.auth

import android.util.Size

class RealPersonAuthCaptureActivityGetOptimalSizeInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o: T, p1: T): Int {
        // Orders sizes by height over width ascending, so the widest shapes come first; both
        // arguments must be Size or the cast throws.
        return compareValues((o as Size).height.toFloat() / o.width, (p1 as Size).height.toFloat() / p1.width)
    }
}
