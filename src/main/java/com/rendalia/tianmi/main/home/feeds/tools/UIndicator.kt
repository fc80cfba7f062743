package com.rendalia.tianmi.main.home.feeds.tools

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The page indicator under a post's picture pager in item_dynamic_detail (ItemDynamicDetailBinding
 * names this type); nothing built attaches a pager to it, so it draws nothing.
 */
class UIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
