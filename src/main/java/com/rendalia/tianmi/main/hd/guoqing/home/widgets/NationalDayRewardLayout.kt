/*
 * Shows a single reward image that is loaded from a URL into the inflated content image view.
 */
package com.rendalia.tianmi.main.hd.guoqing.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rendalia.tianmi.databinding.ViewNationaldayRewardLayoutBinding

class NationalDayRewardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = ViewNationaldayRewardLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call starts a new Glide load into the same view; SIZE_ORIGINAL makes Glide decode the
     * image at its full source size instead of shrinking it to the view's bounds.
     */
    fun set(contentUrl: String) {
        Glide.with(context)
            .load(contentUrl)
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
            .into(binding.contentImage)
    }
}
