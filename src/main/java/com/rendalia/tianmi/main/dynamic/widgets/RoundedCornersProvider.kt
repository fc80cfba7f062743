/*
 * Returns a lambda that builds a new Glide rounded-corners transformation, with a 5 dp radius and
 * zero margin, on each call.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import com.rendalia.tianmi.tools.Util
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal fun RoundedCornersProvider() = {
    RoundedCornersTransformation(Util.dpToPx(5), 0)
}
