package com.rendalia.tianmi.main.auth

import android.util.Size

class RealPersonAuthCaptureActivityGetOptimalSizeInlinedSortedByClosure2<T> : Comparator<T> {
    override fun compare(o: T, p1: T): Int {
        // Orders sizes by pixel area ascending; the Int product of width and height fits for real
        // camera sizes.
        return compareValues((o as Size).width * o.height, (p1 as Size).width * p1.height)
    }
}
