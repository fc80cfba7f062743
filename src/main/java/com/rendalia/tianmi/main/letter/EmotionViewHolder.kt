/*
 * Holds one emoji cell: bind stores the code point in the item view's tag and shows its text, and
 * a click passes that tag code to the callback; a view with no Int tag ignores clicks.
 */
package com.rendalia.tianmi.main.letter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class EmotionViewHolder(
    override val containerView: View,
    callback: (Int) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        itemView.setOnClickCallback { (itemView.tag as? Int)?.let { code -> callback(code) } }
    }

    fun bind(emojiUnicode: Int) {
        itemView.tag = emojiUnicode
        val id = R.id.tv_emotion
        containerView.findViewById<TextView>(id).text = EmotionHelper.getEmojiStringByUnicode(emojiUnicode)
    }
}
