package com.rendalia.tianmi.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** An avatar with a head frame (pendant): bind shows the avatar only; the frame's image is not drawn. */
class HeadFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Shows the avatar (round, size px) with the frame's url kept as the view's tag. */
    fun bind(avatarUrl: String?, frameUrl: String?, size: Int) {
        tag = frameUrl
        Glide.with(this).load(avatarUrl).apply(RequestOptions.circleCropTransform().override(size)).into(this)
    }
}
