/*
 * Shows one prize slot of the draw wheel: two text fields from the bound item and a state image
 * that switches between selected and unselected art. Its slot index is read once from XML.
 * `select` compares that index with the focus index that the spin reports, and redraws only when
 * the selection actually flips.
 */
package com.rendalia.tianmi.main.closefriend.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.BestFriendsZpItemInfo
import com.rendalia.tianmi.databinding.ViewBestFriendZpBinding

class BestFriendZPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: ViewBestFriendZpBinding = ViewBestFriendZpBinding.inflate(LayoutInflater.from(context), this)
    private val zpIdx: Int
    private var item: BestFriendsZpItemInfo? = null
    private var itemSelected: Boolean = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BestFriendZpView)
        // first attribute of BestFriendZpView holds the slot index
        zpIdx = array.getInteger(0, -1)
        array.recycle()
        // -1 is the default when the attribute is absent, so a view without an index fails while
        // being inflated instead of never lighting up.
        if (zpIdx == -1) {
            throw IllegalStateException("please GameZPView set zpIdx values in xml")
        }
    }

    fun set(data: BestFriendsZpItemInfo) {
        item = data
        binding.text1.text = data.awardContent
        binding.text2.text = data.awardNumber
        // The image is re-applied from the current `itemSelected`, so new data keeps whatever
        // highlight the slot already had.
        notifyUpdateState()
    }

    fun select(gameFocusIdx: Int) {
        // Spin ticks call this for every slot on each step, so the image resource is only reset on
        // a real change.
        if (itemSelected != (zpIdx == gameFocusIdx)) {
            itemSelected = (zpIdx == gameFocusIdx)
            notifyUpdateState()
        }
    }

    private fun notifyUpdateState() {
        binding.state.setImageResource(
            if (itemSelected) {
                R.mipmap.best_friend_zp_selected
            } else {
                R.mipmap.best_friend_zp_unselect
            }
        )
    }
}
