/*
 * Holds one inflated digit cell for NumberAdapter, and bind writes the given number as text into
 * its numberText view.
 */
package com.rendalia.tianmi.main.game.number

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.databinding.GuessNumberItemBinding

/**
 * The binding is inflated against parent without attaching, since RecyclerView adds the item view
 * itself.
 */
class NumberViewHolder(parent: ViewGroup,
                       private val viewBing: GuessNumberItemBinding = GuessNumberItemBinding.inflate(
                           LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root) {
    fun bind(number: Int) {
        viewBing.numberText.text = number.toString()
    }
}
